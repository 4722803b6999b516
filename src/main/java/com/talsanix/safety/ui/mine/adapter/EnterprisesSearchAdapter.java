/*
 * Renders children in enterprise search results, using its own row layout. Each row's highlight
 * follows that bean's isSelected flag. currentChild is held for callers through its accessors, and
 * binding does not read it.
 */
package com.talsanix.safety.ui.mine.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.EnterpriseBean;

import java.util.List;

public class EnterprisesSearchAdapter extends BaseQuickAdapter<EnterpriseBean.ChildrenBean, BaseViewHolder> {

    public EnterpriseBean.ChildrenBean getCurrentChild() {
        return currentChild;
    }

    public void setCurrentChild(EnterpriseBean.ChildrenBean currentChild) {
        this.currentChild = currentChild;
    }

    EnterpriseBean.ChildrenBean currentChild;

    public EnterprisesSearchAdapter(List<EnterpriseBean.ChildrenBean> datas) {
        super(R.layout.layout_search_child_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, EnterpriseBean.ChildrenBean titleBean) {
        holder.setText(R.id.name, titleBean.getName());
        LinearLayout layout = holder.getView(R.id.item_layout);
        // Drives the row's selected-state drawables from the bean's flag, so a selection change
        // needs a rebind to appear.
        layout.setSelected(titleBean.isSelected());
    }



}
