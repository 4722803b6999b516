/*
 * Shows completed point-earning records as a vertical timeline: each row gets the finish time as
 * HH:mm, the task type and the points gained with a "+" prefix and "分" suffix. The connector lines
 * above and below each marker depend on the row's position, so the line starts at the first entry
 * and ends at the last.
 */
package com.talsanix.safety.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.IntegralTaskBean;
import com.talsanix.safety.utils.StringUtil;
import com.talsanix.safety.utils.TimeUtil;

import java.util.List;

public class IntegralSignAdapter extends BaseQuickAdapter<IntegralTaskBean, BaseViewHolder> {
    public IntegralSignAdapter(List<IntegralTaskBean> data) {
        super(R.layout.layout_sign_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralTaskBean item) {
        View lineTop=helper.getView(R.id.line_top);
        View lineBottom=helper.getView(R.id.line_bottom);
        ImageView hollowCircle=helper.getView(R.id.hollow_circle);
        ImageView solidCircle=helper.getView(R.id.solid_circle);
        // The first row has the solid dot and no top line; INVISIBLE keeps the line's space so
        // markers stay aligned. With a single row only the first branch runs, so that row has no
        // connector at all.
        if (helper.getLayoutPosition()==0){
            solidCircle.setVisibility(View.VISIBLE);
            if (getItemCount()>1){
                lineBottom.setVisibility(View.VISIBLE);
            }else {
                lineBottom.setVisibility(View.GONE);
            }
            lineTop.setVisibility(View.INVISIBLE);
        }else if (helper.getLayoutPosition()==getItemCount()-1){
            solidCircle.setVisibility(View.GONE);
            lineBottom.setVisibility(View.GONE);
            lineTop.setVisibility(View.VISIBLE);
        }else {
            solidCircle.setVisibility(View.GONE);
            lineBottom.setVisibility(View.VISIBLE);
            lineTop.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.get_time, TimeUtil.getSpecifiedTime2(item.getFinishTime(), "HH:mm"))
                .setText(R.id.info_title,item.getParamType())
                .setText(R.id.integral_num,"+"+StringUtil.keepTwoSecimal22(item.getIntegral())+"分");
    }
}
