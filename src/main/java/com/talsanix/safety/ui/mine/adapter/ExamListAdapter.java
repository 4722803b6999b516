/*
 * Rows of exam entries showing the post name and the category name. Each row's go button hands the
 * bound SpecialAnswer to an optional ItemClickListener, which the search screen uses to create an
 * exam.
 */
package com.talsanix.safety.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.SpecialAnswer;

import java.util.List;

public class ExamListAdapter extends BaseQuickAdapter<SpecialAnswer, BaseViewHolder> {

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public ExamListAdapter(List<SpecialAnswer> datas) {
        super(R.layout.layout_exam_list_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpecialAnswer titleBean) {
        holder.setText(R.id.post_name, titleBean.getPostName())
                .setText(R.id.industry_name, titleBean.getCategoryName());
        TextView go_btn = holder.getView(R.id.btn_go_question);
        // The click listener is replaced on every bind and captures that bind's bean. A recycled
        // button therefore reports the entry it currently shows.
        go_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClickListener != null) itemClickListener.onGoQuestion(titleBean);


            }
        });

    }

    /**
     * Receives the whole entry so the caller can read fields such as the post id.
     */
    public interface ItemClickListener {
        void onGoQuestion(SpecialAnswer titleBean);
    }
}
