/*
 * Binds home channel tabs: each tab shows the category name, and its title and bottom indicator
 * are selected together from the item's selected flag. currentChannelBean is kept here for callers
 * through a getter and setter. convert never reads it, so changing it does not redraw any tab.
 */
package com.talsanix.safety.ui.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.InfoChannelBean;

import java.util.List;

public class HomeInfoTitleAdapter extends BaseQuickAdapter<InfoChannelBean, BaseViewHolder> {
    public HomeInfoTitleAdapter(List<InfoChannelBean> data) {
        super(R.layout.layout_home_info_title_item, data);
    }

    /**
     * Callers store and read this value. It has no effect on binding.
     */
    InfoChannelBean currentChannelBean;

    public InfoChannelBean getCurrentChannelBean() {
        return currentChannelBean;
    }

    public void setCurrentChannelBean(InfoChannelBean currentChannelBean) {
        this.currentChannelBean = currentChannelBean;
    }


    @Override
    protected void convert(BaseViewHolder holder, InfoChannelBean item) {
        try {
            holder.getView(R.id.divider);
            TextView titleName = (TextView) holder.getView(R.id.title_name);
            TextView indicate = holder.getView(R.id.bottom_indicate);
            titleName.setText(item.getCategoryName());
            // Title and indicator are always set together, so a tab never looks half-selected
            // after recycling.
            if (item.isSelected()) {
                titleName.setSelected(true);
                indicate.setSelected(true);
            } else {
                titleName.setSelected(false);
                indicate.setSelected(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
