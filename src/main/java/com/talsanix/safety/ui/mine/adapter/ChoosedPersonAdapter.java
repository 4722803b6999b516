/*
 * Lists chosen persons by name. The list is collapsed to at most four rows unless setExpand(true)
 * has been called, in which case every entry is shown.
 */
package com.talsanix.safety.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.EnterpriseBean;

import java.util.List;

public class ChoosedPersonAdapter extends BaseQuickAdapter<EnterpriseBean.ChildrenBean, BaseViewHolder> {


    private boolean isExpand;

    /**
     * Triggers notifyDataSetChanged so the row count is recomputed at once.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
        notifyDataSetChanged();
    }

    public ChoosedPersonAdapter(List<EnterpriseBean.ChildrenBean> datas) {
        super(R.layout.layout_person_choosed_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, EnterpriseBean.ChildrenBean titleBean) {
        holder.setText(R.id.person_name, titleBean.getName());

    }

    /**
     * When expanded, the count is the full list size. When collapsed, it is capped at four. With
     * six persons, the collapsed count is 4 and the expanded count is 6. With three persons, it is
     * 3 either way.
     */
    @Override
    public int getItemCount() {
        if (isExpand)
            return mData.size();
        if (mData.size() > 4) return 4;
        return mData.size();
    }
}
