/*
 * Renders an enterprise's children as rows of names. Each row's highlight comes from that bean's
 * isSelected flag. currentChild is a separate value that callers set and read through the
 * accessors, and convert does not read it.
 */
package com.talsanix.safety.ui.mine.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.EnterpriseBean;

import java.util.List;

public class EnterpriseChildAdapter extends BaseQuickAdapter<EnterpriseBean.ChildrenBean, BaseViewHolder> {

    public EnterpriseBean.ChildrenBean getCurrentChild() {
        return currentChild;
    }

    public void setCurrentChild(EnterpriseBean.ChildrenBean currentChild) {
        this.currentChild = currentChild;
    }

    EnterpriseBean.ChildrenBean currentChild;

    public EnterpriseChildAdapter(List<EnterpriseBean.ChildrenBean> datas) {
        super(R.layout.layout_enterprise_child_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, EnterpriseBean.ChildrenBean titleBean) {
        holder.setText(R.id.name, titleBean.getName());
       LinearLayout layout =  holder.getView(R.id.item_layout);
        // Setting selected on the row layout lets its selected-state drawables mark the chosen
        // child.
        layout.setSelected(titleBean.isSelected());

    }
}
