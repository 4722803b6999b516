/*
 * Lists enterprises by name, each with a nested RecyclerView of its children backed by
 * EnterpriseChildAdapter. A tap on a child reports both the parent enterprise and the tapped child
 * to ItemClickListener.
 */
package com.talsanix.safety.ui.mine.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.EnterpriseBean;
import com.talsanix.safety.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseAdapter extends BaseQuickAdapter<EnterpriseBean, BaseViewHolder> {
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public EnterpriseAdapter(List<EnterpriseBean> datas) {
        super(R.layout.layout_enterprise_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, EnterpriseBean titleBean) {
        holder.setText(R.id.name, titleBean.getEnName());
        RecyclerView childRv = holder.getView(R.id.children_rv);
        // If CommonUtil.isListEmpty reports the children empty, they are replaced by a new empty
        // list, so the child adapter always receives a list.
        List<EnterpriseBean.ChildrenBean> childrenBeans = titleBean.getChildren();
        if(CommonUtil.isListEmpty(childrenBeans )) childrenBeans = new ArrayList<>();
        // A new layout manager and child adapter are created on every bind. A recycled row
        // therefore drops the previous enterprise's adapter and listener.
        childRv.setLayoutManager(new LinearLayoutManager(mContext));
        EnterpriseChildAdapter childAdapter = new EnterpriseChildAdapter(childrenBeans);
        childRv.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The child is looked up by position in the child adapter's own data. It is paired
                // with the enterprise captured in this bind call.
                if (itemClickListener != null)
                    itemClickListener.itemClick(titleBean, childAdapter.getData().get(position));
            }
        });
    }

    public interface ItemClickListener {
        void itemClick(EnterpriseBean titleBean, EnterpriseBean.ChildrenBean childrenBean);
    }
}
