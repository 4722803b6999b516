/*
 * Lists second-level categories by name and highlights each row from its own bean's selected flag.
 */
package com.talsanix.safety.ui.sort.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.CategoryBean;

import java.util.List;

public class RightCategoryAdapter extends BaseQuickAdapter<CategoryBean.SecondWrapBean,
        BaseViewHolder> {
    private CategoryBean.SecondWrapBean currentItem = null;

    public RightCategoryAdapter(List<CategoryBean.SecondWrapBean> data) {
        super(R.layout.layout_right_category_item, data);
    }

    public CategoryBean.SecondWrapBean getCurrentItem() {
        return currentItem;
    }

    /**
     * Stores the item and rebinds every row. The highlight still follows each bean's isSelected,
     * so the caller must set those flags before calling this.
     */
    public void setCurrentItem(CategoryBean.SecondWrapBean currentItem) {
        this.currentItem = currentItem;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean.SecondWrapBean item) {
        helper.setText(R.id.category_name, item.getName());
        LinearLayout layout = helper.getView(R.id.item_layout);
        // Passing the flag straight through also resets the selected state a recycled layout may
        // carry.
        layout.setSelected(item.isSelected());
    }
}
