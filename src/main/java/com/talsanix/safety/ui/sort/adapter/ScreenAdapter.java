/*
 * Lists CategoryScreen entries by name and draws a row as selected when its entry is flagged
 * selected.
 */
package com.talsanix.safety.ui.sort.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.CategoryScreen;

import java.util.List;

public class ScreenAdapter extends BaseQuickAdapter<CategoryScreen, BaseViewHolder> {
    int currentPosition = -1;

    public ScreenAdapter(List<CategoryScreen> data) {
        super(R.layout.layout_second_level_item, data);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Stores the index without notifying the list, so nothing is redrawn until the caller
     * refreshes it.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryScreen item) {
        TextView categoryName = helper.getView(R.id.category_name);
        categoryName.setText(item.getName());
        LinearLayout itemLayout = helper.getView(R.id.item_layout);
        // Each bind writes the selected state in both cases, which clears what a reused row kept
        // from its last item.
        if (!item.isSelected()) {
            itemLayout.setSelected(false);
        } else {
            itemLayout.setSelected(true);
        }

    }
}
