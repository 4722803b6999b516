package com.talsanix.safety.ui.home.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.TitleTabBean;

import java.util.List;

/**
 * Binds search category tabs. Each tab shows its name, and the whole item layout is selected
 * according to the tab's own flag. currentTitleTabBean is stored for callers through a getter and
 * setter. Binding never reads it.
 */
public class HomeSearchTabAdapter extends BaseQuickAdapter<TitleTabBean, BaseViewHolder> {
    private TitleTabBean currentTitleTabBean;

    public TitleTabBean getCurrentTitleTabBean() {
        return currentTitleTabBean;
    }

    public void setCurrentTitleTabBean(TitleTabBean currentTitleTabBean) {
        this.currentTitleTabBean = currentTitleTabBean;
    }

    public HomeSearchTabAdapter(List<TitleTabBean> data) {
        super(R.layout.layout_search_tab_item, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, TitleTabBean item) {
        holder.setText(R.id.title_name, item.getName());
        LinearLayout itemLayout = holder.getView(R.id.item_layout);
        // Selection is taken only from the item's own flag. A tab drawn as selected therefore
        // needs its flag set and a redraw, not just a new currentTitleTabBean.
        itemLayout.setSelected(item.isSelected());
    }

}
