/*
 * Shows channel titles and gives the row at selectPosition a 16sp bold title with the title and
 * underline marked selected. Every other row gets a 14sp regular title. The chosen state is also
 * stored on each ChannelBean through setHomeChoosed on every bind, so beans of rows bound since
 * the last change reflect the current selection.
 */
package com.talsanix.safety.ui.home.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.ChannelBean;

import java.util.List;

public class MyHomeChannelAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {
    public MyHomeChannelAdapter(List<ChannelBean> data) {
        super(R.layout.layout_home_channel_item, data);
    }
    /**
     * Starts at -1, which no row position equals, so no channel is highlighted at first.
     */
    int selectPosition=-1;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;

        // Every row must be rebound, because the previously highlighted row has to revert as well
        // as the new one being highlighted.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelBean item) {
        // Exceptions during binding are printed and not rethrown.
        try {
            View divider = helper.getView(R.id.divider);
            TextView title = helper.getView(R.id.channel_name);
            TextView bottomIndicate = helper.getView(R.id.bottom_line);
            title.setText(item.getCategoryName());
            if (helper.getLayoutPosition()!=selectPosition){
                item.setHomeChoosed(false);
            }else {
                item.setHomeChoosed(true);
            }

            // normalBold is the regular weight used for unselected rows; both typefaces are
            // created again on each bind.
            Typeface normalBold = Typeface.create(Typeface.DEFAULT,Typeface.NORMAL);
            Typeface bold = Typeface.create(Typeface.DEFAULT,Typeface.BOLD);
            //-----字体加粗操作--------
            if( item.isHomeChoosed()){
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                title.setTypeface(bold);
                title.setSelected(true);
                bottomIndicate.setSelected(true);
            }else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                title.setTypeface(normalBold);
                title.setSelected(false);
                bottomIndicate.setSelected(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
