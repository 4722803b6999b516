/*
 * Binds each training to one list row: its name, course and information counts prefixed with "x",
 * a time range or the no-time-limit label, and a status badge. The badge's text, text colour and
 * background all come from getSignStatus, and values 0 to 4 each get their own look. When
 * Constant.SKIN_COLOR is 3, the first three states use fixed hex colours instead of colour
 * resources. Any exception while binding is printed, and the row keeps whatever was set before the
 * failure.
 */
package com.talsanix.safety.ui.train.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.TrainWrapBean;
import com.talsanix.safety.config.Constant;

import java.util.List;

public class TrainAdapter extends BaseQuickAdapter<TrainWrapBean.TrainBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, TrainWrapBean.TrainBean item) {
        try {
            helper.setText(R.id.train_name, item.getTrainName())
                    .setText(R.id.course_num, "x" + item.getCourseNum())
                    .setText(R.id.inform_num, "x" + item.getInformationNum());
            // Only the start time is checked: when a start exists, the end time is appended after
            // a dash with no check of its own.
            if (TextUtils.isEmpty(item.getStartTrainTime())) {
                helper.setText(R.id.train_time, "不限时");
            } else {
                helper.setText(R.id.train_time, item.getStartTrainTime() + "-" + item.getEndTrainTime());
            }
            TextView sign_status = helper.getView(R.id.sign_status);
            // A status outside 0 to 4 matches no case, so the recycled view keeps the badge text
            // and colours from its previous binding.
            switch (item.getSignStatus()) {
                case 0:
                    sign_status.setText("未参与");
                    if (Constant.SKIN_COLOR == 3) {
                        sign_status.setTextColor(Color.parseColor("#BFC4D1"));
                    } else {
                        sign_status.setTextColor(mContext.getResources().getColor(R.color.no_study_color));
                    }
                    sign_status.setBackgroundResource(R.drawable.yellow_11r_bg_shape);
                    break;
                case 1:
                    sign_status.setText("参与中");
                    if (Constant.SKIN_COLOR == 3) {
                        sign_status.setTextColor(Color.parseColor("#404243"));
                    } else {
                        sign_status.setTextColor(mContext.getResources().getColor(R.color.studying_color));
                    }
                    sign_status.setBackgroundResource(R.drawable.blue_11r_bg_shape);
                    break;
                case 2:
                    sign_status.setText("已学完");
                    if (Constant.SKIN_COLOR == 3) {
                        sign_status.setTextColor(Color.parseColor("#BFC4D1"));
                    } else {
                        sign_status.setTextColor(mContext.getResources().getColor(R.color.study_finished_color));
                    }
                    sign_status.setBackgroundResource(R.drawable.green_11r_bg_shape);
                    break;
                // States 3 and 4 share one colour and background, and neither depends on the skin
                // setting.
                case 3:
                    sign_status.setText("已过期");
                    sign_status.setTextColor(mContext.getResources().getColor(R.color.study_overdue_color));
                    sign_status.setBackgroundResource(R.drawable.grey_11r_bg_shape);
                    break;
                case 4:
                    sign_status.setText("已作废");
                    sign_status.setTextColor(mContext.getResources().getColor(R.color.study_overdue_color));
                    sign_status.setBackgroundResource(R.drawable.grey_11r_bg_shape);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TrainAdapter(List<TrainWrapBean.TrainBean> data) {
        // The row layout is fixed here; the data list is handed to the base adapter, which keeps
        // the rows.
        super(R.layout.layout_train_item, data);
    }
}
