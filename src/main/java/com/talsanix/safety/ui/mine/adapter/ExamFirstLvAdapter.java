/*
 * First-level industry list in which one row at a time is highlighted, chosen by selectPosition.
 * Each bind rewrites the bean's selected flag to match that position, then applies the flag to the
 * name and bottom line views.
 */
package com.talsanix.safety.ui.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.IndustryBean;

import java.util.List;

public class ExamFirstLvAdapter extends BaseQuickAdapter<IndustryBean, BaseViewHolder> {
    public ExamFirstLvAdapter(List<IndustryBean> datas) {
        super(R.layout.layout_special_first_lv_item, datas);
    }

    /**
     * Layout position of the highlighted row. The initial value of -1 matches no row, so nothing
     * is highlighted.
     */
    int selectPosition = -1;

    /**
     * Stores the new position and rebinds every row, so the old highlight clears and the new one
     * appears.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, IndustryBean titleBean) {
        // Exceptions thrown during binding are printed and swallowed. The row then keeps whatever
        // state was already applied.
        try {
            holder.getView(R.id.divider);
            TextView indName = holder.getView(R.id.industry_name);
            TextView bottomLine = holder.getView(R.id.bottom_line);
            indName.setText(titleBean.getName());
            // The bean's flag is overwritten on every bind from the layout position. With
            // selectPosition 2, the bean in row 2 becomes selected and every other bound bean
            // becomes unselected.
            if (holder.getLayoutPosition() != selectPosition) {
                titleBean.setSelected(false);
            } else {
                titleBean.setSelected(true);
            }
            if (titleBean.isSelected()) {
                indName.setSelected(true);
                bottomLine.setSelected(true);
            } else {
                indName.setSelected(false);
                bottomLine.setSelected(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
