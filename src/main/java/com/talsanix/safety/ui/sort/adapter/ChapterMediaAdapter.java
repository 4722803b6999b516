/*
 * Shows a chapter's media items as numbered rows and reports a tap on a row to an optional
 * ItemListener, passing that row's bean.
 */
package com.talsanix.safety.ui.sort.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.ChapterMediaBean;

import java.util.List;

public class ChapterMediaAdapter extends BaseQuickAdapter<ChapterMediaBean, BaseViewHolder> {
    private ItemListener itemListener;

    public ItemListener getItemListener() {
        return itemListener;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public ChapterMediaAdapter(List<ChapterMediaBean> data) {
        super(R.layout.layout_media_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterMediaBean item) {
        helper.setText(R.id.media_name, item.getMediaName());
        TextView serialNum = helper.getView(R.id.serial_number);
        // The number is one-based and comes from the layout position at bind time: position 0
        // shows as 第1讲 and position 2 as 第3讲.
        int position = helper.getLayoutPosition();
        serialNum.setText("第" + (position + 1) + "讲");
        LinearLayout itemLayout = helper.getView(R.id.item_layout);
        // The listener field is read when the row is clicked, not when it is bound, so a listener
        // set later still gets taps. With none set, a tap does nothing.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.itemClick(item);
                }
            }
        });
    }

    public interface ItemListener {
        void itemClick(ChapterMediaBean bean);
    }
}
