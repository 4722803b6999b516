/*
 * Binds second-level channel entries for a BaseQuickAdapter list. Each row shows the category name
 * and sets the name view's selected state from the item. Any exception while binding is printed
 * and swallowed, so one bad row does not stop the list.
 */
package com.talsanix.safety.ui.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.ChannelBean;

import java.util.List;

public class ChannelSecondLevelAdapter extends BaseQuickAdapter<ChannelBean.subChannelBean, BaseViewHolder> {
    public ChannelSecondLevelAdapter(List<ChannelBean.subChannelBean> data) {
        super(R.layout.layout_channel_second_lev_item, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, ChannelBean.subChannelBean item) {
        try {
            TextView levelName = (TextView) holder.getView(R.id.level_name);
            levelName.setText(item.getCategoryName());
            // Both branches are written out so a recycled row never keeps the selected state of an
            // earlier item.
            if (item.isSelect()) {
                levelName.setSelected(true);
            } else {
                levelName.setSelected(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
