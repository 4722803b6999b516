/*
 * Lists top-level categories by name, and each row's highlight comes from its CategoryBean's
 * selected flag.
 */
package com.talsanix.safety.ui.sort.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.CategoryBean;

import java.util.List;

public class leftCategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    private CategoryBean currentItem = null;

    public leftCategoryAdapter(List<CategoryBean> data) {
        super(R.layout.layout_left_category_item, data);
    }

    public CategoryBean getCurrentItem() {
        return currentItem;
    }

    /**
     * Stores the item and rebinds every row. The highlight is drawn from isSelected on each bean,
     * not from this field.
     */
    public void setCurrentItem(CategoryBean currentItem) {
        this.currentItem = currentItem;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.category_name, item.getName());
        LinearLayout layout = helper.getView(R.id.item_layout);
        // Setting the flag on every bind also clears a highlight left on a recycled layout.
        layout.setSelected(item.isSelected());
    }
}
