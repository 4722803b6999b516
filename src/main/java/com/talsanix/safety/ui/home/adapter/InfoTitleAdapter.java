/*
 * Renders a row of category titles and highlights the one at selectPosition. The highlighted title
 * gets 16sp text with the title and indicator marked selected; the rest get 12sp and are
 * unselected. Each bind also writes the outcome into the bean's selected flag, so bound beans
 * mirror the highlighted position.
 */
package com.talsanix.safety.ui.home.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.InfoChannelBean;

import java.util.List;

public class InfoTitleAdapter extends BaseQuickAdapter<InfoChannelBean, BaseViewHolder> {
    public InfoTitleAdapter(List<InfoChannelBean> data) {
        super(R.layout.layout_info_title_item, data);
    }
    /**
     * -1 matches no layout position, so nothing is highlighted until setSelectPosition is called.
     */
    int selectPosition=-1;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;

        // A full refresh rebinds every row, which clears the old highlight as well as drawing the
        // new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoChannelBean item) {
        // Any exception during binding is printed and not rethrown, which can leave the row partly
        // updated.
        try {
            View divider = helper.getView(R.id.divider);
            TextView title = helper.getView(R.id.title_name);
            TextView bottomIndicate = helper.getView(R.id.bottom_indicate);
            title.setText(item.getCategoryName());
            if (helper.getLayoutPosition()!=selectPosition){
                item.setSelected(false);
            }else {
                item.setSelected(true);
            }

            if( item.isSelected()){
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                title.setSelected(true);
                bottomIndicate.setSelected(true);
            }else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                title.setSelected(false);
                bottomIndicate.setSelected(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
