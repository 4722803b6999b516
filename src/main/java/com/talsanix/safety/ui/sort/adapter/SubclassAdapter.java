/*
 * Lists second-level categories by name and passes the tapped row's position and bean to an
 * optional OnItemListener.
 */
package com.talsanix.safety.ui.sort.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.CategoryBean;

import java.util.List;

public class SubclassAdapter extends BaseQuickAdapter<CategoryBean.SecondWrapBean,
        BaseViewHolder> {
    /**
     * This is looked up at click time, so it can be set after rows are bound. With no listener,
     * taps are ignored.
     */
    private OnItemListener onItemListener;

    public SubclassAdapter(List<CategoryBean.SecondWrapBean> data) {
        super(R.layout.layout_subclass_item, data);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CategoryBean.SecondWrapBean item) {
        //二级类目名称
        baseViewHolder.setText(R.id.second_cate_name, item.getName());
        LinearLayout clickLayout = baseViewHolder.getView(R.id.item_layout);
        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    // The position is read when the tap happens, not at bind time, so it matches
                    // the row's current place in the layout, counting from zero.
                    onItemListener.itemClick(baseViewHolder.getLayoutPosition(), item);
                }
            }
        });
    }

    public interface OnItemListener {
        void itemClick(int position, CategoryBean.SecondWrapBean item);
    }
}
