/*
 * Lists second-level category wrappers by name and marks each row selected according to the
 * wrapper's own isSelected flag.
 */
package com.talsanix.safety.ui.sort.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.CategoryBean;

import java.util.List;

public class SecondLevelAdapter extends BaseQuickAdapter<CategoryBean.SecondWrapBean, BaseViewHolder> {
    int currentPosition = -1;

    public SecondLevelAdapter(List<CategoryBean.SecondWrapBean> data) {
        super(R.layout.layout_second_level_item, data);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Only the field changes here; the caller must refresh the adapter for rows to reflect a new
     * selection.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean.SecondWrapBean item) {
        TextView categoryName = helper.getView(R.id.category_name);
        categoryName.setText(item.getName());
        LinearLayout itemLayout = helper.getView(R.id.item_layout);
        // The explicit false branch matters because RecyclerView reuses row layouts that may still
        // be in the selected state.
        if (!item.isSelected()) {
            itemLayout.setSelected(false);
        } else {
            itemLayout.setSelected(true);
        }

    }
}
