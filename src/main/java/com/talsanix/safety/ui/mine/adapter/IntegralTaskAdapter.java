/*
 * Binds each IntegralTaskBean to a points-task card showing its name, per-completion points,
 * description, progress toward the daily limit and an action button. Earned and total points are
 * the finish count and target count each multiplied by paramValue parsed as a float. The "登录" task
 * type shows a "+points" badge and an orange gradient until finishNum equals paramNumber, while
 * every other type always shows the button image on a blue gradient. Button taps are forwarded to
 * the listener set through setItemClickListener.
 */
package com.talsanix.safety.ui.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.IntegralTaskBean;
import com.talsanix.safety.utils.StringUtil;

import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class IntegralTaskAdapter extends BaseQuickAdapter<IntegralTaskBean, BaseViewHolder> {
    /**
     * Optional callback; while it is null, button taps do nothing.
     */
    private OnItemClickListener itemClickListener;
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public IntegralTaskAdapter(List<IntegralTaskBean> data) {
        super(R.layout.layout_integral_task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralTaskBean item) {
        helper.setText(R.id.task_name, item.getParamType())
                .setText(R.id.task_per, StringUtil.keepTwoSecimal22(item.getParamValue())+ "分")
                .setText(R.id.task_describe, "/" + item.getParamDesc());

        LinearLayout loginPointLayout=helper.getView(R.id.login_point_layout);
        TextView taskPer2=helper.getView(R.id.task_per2);
        TextView taskLimit=helper.getView(R.id.task_limit);
        ImageView btnView=helper.getView(R.id.btn_view);
        ZzHorizontalProgressBar progressBar=helper.getView(R.id.progress_bar);
        TextView currentPoint=helper.getView(R.id.current_point);
        TextView totalPoint=helper.getView(R.id.total_point);

        // An empty or null paramValue counts as 0 points, so every derived total then reads 0;
        // non-empty text that is not a number makes parseFloat throw NumberFormatException.
        float pint=0;
        if (!TextUtils.isEmpty(item.getParamValue())){
            pint=Float.parseFloat(item.getParamValue());
        }
        // With paramValue "2", finishNum 3 and paramNumber 5, current is 6.0 and total is 10.0;
        // each float becomes a string such as "6.0" before it is passed to keepTwoSecimal22.
        float currentNum=item.getFinishNum()*pint;
        float totalNum=item.getParamNumber()*pint;
        currentPoint.setText(StringUtil.keepTwoSecimal22(currentNum+"")+"分");
        totalPoint.setText("/"+StringUtil.keepTwoSecimal22(totalNum+"")+"分");
        taskLimit.setText("每日上限"+StringUtil.keepTwoSecimal22(totalNum+"")+"分");
        // The literal is put first so a null paramType goes to the else branch instead of
        // throwing.
        if ("登录".equals(item.getParamType())){
            taskPer2.setText("+" + StringUtil.keepTwoSecimal22(item.getParamValue())+ "分");
            // Completion needs an exact match of counts; a finishNum above paramNumber takes the
            // not-completed branch. When completed, the text badge is hidden and the button shows
            // the last image set on it.
            if (item.getFinishNum()==item.getParamNumber()){
                btnView.setImageResource(R.mipmap.integral_completed_blue);
                btnView.setVisibility(View.VISIBLE);
                loginPointLayout.setVisibility(View.GONE);
                btnView.setImageResource(R.mipmap.integral_completed_orange);
            }else {
                btnView.setVisibility(View.GONE);
                loginPointLayout.setVisibility(View.VISIBLE);
            }
            progressBar.setGradientColor(Color.parseColor("#FE4F40"),Color.parseColor("#FD8C02"));
        }else {
            loginPointLayout.setVisibility(View.GONE);
            btnView.setVisibility(View.VISIBLE);
            progressBar.setGradientColor(Color.parseColor("#2D5CC2"),Color.parseColor("#81A9FF"));
            // Non-login tasks keep the button visible and only swap its image between completed
            // and view.
            if (item.getFinishNum()==item.getParamNumber()){
                btnView.setImageResource(R.mipmap.integral_completed_blue);
            }else {
                btnView.setImageResource(R.mipmap.integral_view);
            }
        }
        // The bar tracks raw completion counts rather than points, so with 3 of 5 done it is three
        // fifths full whatever paramValue is.
        progressBar.setMax(item.getParamNumber());
        progressBar.setProgress(item.getFinishNum());

        // The listener is rebuilt on every bind so a recycled button reports the item currently
        // shown; it only fires while the button is visible, so for the login task that is only
        // when it is completed.
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null)
                    itemClickListener.onItemClick(item);
            }
        });
    }

    public interface OnItemClickListener{
        void onItemClick(IntegralTaskBean taskBean);
    }
}
