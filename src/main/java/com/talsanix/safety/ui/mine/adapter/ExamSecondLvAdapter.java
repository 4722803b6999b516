/*
 * Second-level industry list that shows each sub-industry's name. The highlight follows the bean's
 * own isSelected flag. Unlike the first-level adapter, it computes no selection itself, so callers
 * set the flags and refresh.
 */
package com.talsanix.safety.ui.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.IndustryBean;

import java.util.List;

public class ExamSecondLvAdapter extends BaseQuickAdapter<IndustryBean.SubIndustryBean, BaseViewHolder> {
    public ExamSecondLvAdapter(List<IndustryBean.SubIndustryBean> datas) {
        super(R.layout.layout_special_second_lv_item, datas);
    }


    @Override
    protected void convert(BaseViewHolder holder, IndustryBean.SubIndustryBean titleBean) {
       try {
           holder.getView(R.id.divider);
           TextView indName = holder.getView(R.id.level_name);
           indName.setText(titleBean.getName());
           // Only the name view changes its selected state. Exceptions thrown while binding are
           // printed and swallowed.
           if (titleBean.isSelected())
               indName.setSelected(true);
           else indName.setSelected(false);

       }catch (Exception e){
           e.printStackTrace();
       }


    }
}
