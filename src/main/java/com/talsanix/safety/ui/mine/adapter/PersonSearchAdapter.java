/*
 * Lists EnterpriseBean.ChildrenBean entries by name and shows each item's isSelected flag as the
 * row's selected state. currentChild is only stored and returned by its accessors and is not read
 * while binding, so highlighting depends only on each item's own flag.
 */
package com.talsanix.safety.ui.mine.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.EnterpriseBean;

import java.util.List;

public class PersonSearchAdapter extends BaseQuickAdapter<EnterpriseBean.ChildrenBean, BaseViewHolder> {
    EnterpriseBean.ChildrenBean currentChild;

    public EnterpriseBean.ChildrenBean getCurrentChild() {
        return currentChild;
    }

    public void setCurrentChild(EnterpriseBean.ChildrenBean currentChild) {
        this.currentChild = currentChild;
    }

    public PersonSearchAdapter(List<EnterpriseBean.ChildrenBean> data) {
        super(R.layout.layout_search_child_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterpriseBean.ChildrenBean item) {
        helper.setText(R.id.name,item.getName());
        LinearLayout layout=helper.getView(R.id.item_layout);
        // The highlight comes only from item.isSelected(), so changing selection means updating
        // items and notifying the adapter.
        layout.setSelected(item.isSelected());
    }
}
