/*
 * Binds info items for the home list: each row shows the title and a publish time. The time goes
 * through TimeUtil.getSpecifiedTime with a full timestamp pattern as input and a day-only pattern
 * as output. Errors during binding are printed and swallowed.
 */
package com.talsanix.safety.ui.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.InfoChannelBean;
import com.talsanix.safety.utils.TimeUtil;

import java.util.List;

public class HomeInfoContentAdapter extends BaseQuickAdapter<InfoChannelBean.TitleBean, BaseViewHolder> {
    public HomeInfoContentAdapter(List<InfoChannelBean.TitleBean> data) {
        super(R.layout.layout_home_info_content_item, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, InfoChannelBean.TitleBean item) {
        try {
            TextView contentTitle = holder.getView(R.id.content_title);
            TextView publishTime = holder.getView(R.id.publish_time);
            contentTitle.setText(item.getTitle());
            // The first pattern describes how createTime is read, and the second is the form shown
            // to the user.
            publishTime.setText(TimeUtil.getSpecifiedTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
