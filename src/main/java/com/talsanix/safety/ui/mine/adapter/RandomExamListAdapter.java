/*
 * Binds each exam record into one list row and picks between two arrangements of the same item
 * view by the adapter's type flag. Type 0 hides the status icon, head-count and labels, and shows
 * a text state with an optional action button. Any other type shows the department, the head-count
 * and a status icon. Each bind sets every view it toggles, because a recycled row keeps whatever
 * the previous record left. Taps on the action area go to the listener the host registers.
 */
package com.talsanix.safety.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.ExamInfoWrapBean;
import com.talsanix.safety.utils.StringUtil;

import java.util.List;

public class RandomExamListAdapter extends BaseQuickAdapter<ExamInfoWrapBean.ExamInfoBean, BaseViewHolder> {

    /**
     * 0 selects the state-text arrangement; every other value selects the department-and-icon
     * arrangement. It is read only in convert.
     */
    int type = 0;

    public RandomExamListAdapter(List<ExamInfoWrapBean.ExamInfoBean> data, int type) {
        super(R.layout.layout_random_exam_item, data);
        this.type = type;
    }

    /**
     * Every visible row's arrangement depends on the type, so changing it rebinds all rows.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Receives the record behind a tapped action area; the adapter itself does no navigation.
     */
    public interface ItemClickListener {
        void jumpExam(ExamInfoWrapBean.ExamInfoBean bean);
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamInfoWrapBean.ExamInfoBean examBean) {
        // The score is formatted by StringUtil.keepTwoSecimal22 and given the 分 (points) suffix.
        // The head-count reads as "expected N, actual M" and the duration is in minutes.
        helper.setText(R.id.industry_name, examBean.getCategoryName1())
                .setText(R.id.post_name, examBean.getPostName())
                .setText(R.id.test_score, StringUtil.keepTwoSecimal22(examBean.getTestScores()) + "分")
                .setText(R.id.distribute_time, examBean.getCreateTime())
                .setText(R.id.exam_start_time, examBean.getExamOpenTime())
                .setText(R.id.person_number, "应考" + examBean.getExamTotalNum() + "人,实考"
                        + examBean.getRealityExamNum() + "人")
                .setText(R.id.exam_duration, examBean.getAnswerDurationTime() + "分钟");

        ImageView exam_state = helper.getView(R.id.exam_state);
        LinearLayout jump_layout = helper.getView(R.id.jump_layout);

        LinearLayout exam_state_layout = helper.getView(R.id.exam_state_layout);
        LinearLayout person_number_layout = helper.getView(R.id.person_number_layout);
        TextView test_lab = helper.getView(R.id.test_lab);
        TextView post_lab = helper.getView(R.id.post_lab);
        if (type == 0) {
            exam_state_layout.setVisibility(View.GONE);
            person_number_layout.setVisibility(View.GONE);
            test_lab.setVisibility(View.INVISIBLE);
            post_lab.setVisibility(View.INVISIBLE);

            // First guess at the state text from isExam: "0" is not started, "1" is ended, and
            // anything else, including null, is in progress.
            if ("0".equals(examBean.getIsExam())) {
                helper.setText(R.id.enterprise_name, "未开始");
            } else if ("1".equals(examBean.getIsExam())) {
                helper.setText(R.id.enterprise_name, "已结束");
            } else {
                helper.setText(R.id.enterprise_name, "进行中");
            }

            // postStatus then overrides it. "3" forces the ended text and a view button. "2"
            // labels the button view if isExam is "1" and enter otherwise. Any other value hides
            // the button. Example: postStatus "2" with isExam "0" gives the text "not started" and
            // the button "enter".
            if ("3".equals(examBean.getPostStatus())) {
                helper.setText(R.id.enterprise_name, "已结束");
                jump_layout.setVisibility(View.VISIBLE);
                helper.setText(R.id.btn_jump, "查看");
            } else if ("2".equals(examBean.getPostStatus())) {
                jump_layout.setVisibility(View.VISIBLE);
                if ("1".equals(examBean.getIsExam())) {
                    helper.setText(R.id.btn_jump, "查看");
                } else {
                    helper.setText(R.id.btn_jump, "进入");
                }
            } else {
                jump_layout.setVisibility(View.GONE);
            }
        } else {
            // Here the state text is replaced by the department name and the icon is shown.
            // postStatus "1" or "2" hides the button; any other value shows the ended icon and a
            // details button.
            helper.setText(R.id.enterprise_name, examBean.getDeptName());

            test_lab.setVisibility(View.VISIBLE);
            post_lab.setVisibility(View.VISIBLE);
            exam_state_layout.setVisibility(View.VISIBLE);
            person_number_layout.setVisibility(View.VISIBLE);
            if ("1".equals(examBean.getPostStatus())) {
                exam_state.setImageResource(R.mipmap.not_started_icon);
                jump_layout.setVisibility(View.GONE);
                jump_layout.setVisibility(View.GONE);
            } else if ("2".equals(examBean.getPostStatus())) {
                exam_state.setImageResource(R.mipmap.progress_icon);
                jump_layout.setVisibility(View.GONE);
            } else {
                exam_state.setImageResource(R.mipmap.ended_icon);
                jump_layout.setVisibility(View.VISIBLE);
                helper.setText(R.id.btn_jump, "详情");
            }
        }

        // Registered again on every bind so the click captures this row's record and not one from
        // a recycled holder. With no listener set, the tap does nothing.
        jump_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.jumpExam(examBean);
                }
            }
        });
    }
}
