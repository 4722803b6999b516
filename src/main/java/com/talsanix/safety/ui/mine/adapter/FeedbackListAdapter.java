/*
 * List adapter for feedback rows. convert sets no views, so each row shows
 * layout_feedback_list_item as inflated. An item click listener taking a position and a path can
 * be stored.
 */
package com.talsanix.safety.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;

import java.util.List;

public class FeedbackListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public FeedbackListAdapter(List<Object> datas) {
        super(R.layout.layout_feedback_list_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object answerBean) {
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String filePath);
    }
}
