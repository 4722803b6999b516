/*
 * Binds each MessageTypeBean to a layout_message_manage_item row. The icon resource and type name
 * are always set; the latest message's text and time are set only when there is one. A type with
 * no latest message gets empty strings rather than being skipped, so a recycled row never keeps an
 * earlier item's text.
 */
package com.talsanix.safety.ui.setting.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.MessageBean;
import com.talsanix.safety.bean.MessageTypeBean;
import com.talsanix.safety.utils.TimeUtil;

import java.util.List;

/**
 * Message centre row: the type's icon and name with the text and time of its latest message.
 */
public class MessageManageAdapter extends BaseQuickAdapter<MessageTypeBean, BaseViewHolder> {

    public MessageManageAdapter(List<MessageTypeBean> data) {
        super(R.layout.layout_message_manage_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageTypeBean item) {
        ImageView icon = helper.getView(R.id.message_type_icon);
        icon.setImageResource(item.getIcon());
        MessageBean latest = item.getLatestMessage();
        // createTime is parsed with the full year-to-seconds pattern and shown as month, day,
        // hours and minutes.
        helper.setText(R.id.message_type_name, item.getTypeName())
                .setText(R.id.message_content, latest == null ? "" : latest.getNewsText())
                .setText(R.id.publish_time, latest == null ? ""
                        : TimeUtil.getSpecifiedTime(latest.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
    }
}
