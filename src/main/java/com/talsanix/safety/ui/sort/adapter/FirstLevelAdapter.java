/*
 * Lists top-level categories by name and marks a row selected exactly when its CategoryBean
 * reports itself selected.
 */
package com.talsanix.safety.ui.sort.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.CategoryBean;

import java.util.List;

public class FirstLevelAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    int currentPosition = -1;

    public FirstLevelAdapter(List<CategoryBean> data) {
        super(R.layout.layout_course_level_one, data);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * This only stores the index and rebinds no row, so the caller must refresh the list before
     * any change shows.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        TextView categoryName = helper.getView(R.id.category_name);
        categoryName.setText(item.getName());
        LinearLayout itemLayout = helper.getView(R.id.item_layout);
        // Both branches set the state explicitly, because a recycled row layout still carries the
        // selected state of the item it showed before.
        if (!item.isSelected()) {
            itemLayout.setSelected(false);
        } else {
            itemLayout.setSelected(true);
        }

    }
}
