/*
 * Binds each course or information item to a list row: its title, a cover image loaded with Glide,
 * a type label and a learning-state badge. The label depends on DataType and CourseType, and the
 * badge on getLearningState, with a fixed hex colour and background for each of its three states.
 * Any exception during binding is printed, and the row keeps whatever was set before it.
 */
package com.talsanix.safety.ui.train.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.TrainCourseBean;

import java.util.List;

public class TrainCourseAdapter extends BaseQuickAdapter<TrainCourseBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, TrainCourseBean item) {
        try {
            // Prefixing "" turns a null title into the text "null" instead of passing null to the
            // view.
            helper.setText(R.id.course_title, "" + item.getCourseTitle());
            TextView course_type = helper.getView(R.id.course_type);
            ImageView title_image = helper.getView(R.id.title_image);
            TextView study_status  = helper.getView(R.id.study_status);
            // An empty image URL skips loading and clears the ImageView.
            if(!TextUtils.isEmpty(item.getCourseImage())){
                Glide.with(mContext).load(item.getCourseImage()).into(title_image);
            }else{
                // Rows are recycled, so without this a cover from an earlier binding of the same
                // view would stay visible.
                Glide.with(mContext).load((String) null).into(title_image);
            }
            // DataType "1" marks a course, labelled video or image-text by CourseType. Any other
            // DataType is labelled "资讯", and its background is cleared.
            if("1".equals(item.getDataType())){
                //是否视频 1 视频 0图文
                if("1".equals(item.getCourseType())){
                    course_type.setText("视频");
                    course_type.setBackgroundResource(R.drawable.course_type_video_bg_shape);
                }else{
                    course_type.setText("图文");
                    course_type.setBackgroundResource(R.drawable.course_type_image_bg_shape);
                }
            }else{
                course_type.setText("资讯");
                // Background resource 0 removes any background left by a course binding.
                course_type.setBackgroundResource(0);
            }
            //学习状态0：未开始，1：已完成，2：进行中
            switch (item.getLearningState()){
                case 0:
                    study_status.setText("未开始");
                    study_status.setTextColor(Color.parseColor("#F8B600"));
                    study_status.setBackgroundResource(R.drawable.yellow_11r_bg_shape);
                    break;
                case 1:
                    study_status.setText("已完成");
                    study_status.setTextColor(Color.parseColor("#76D893"));
                    study_status.setBackgroundResource(R.drawable.green_11r_bg_shape);
                    break;
                case 2:
                    study_status.setText("进行中");
                    study_status.setTextColor(Color.parseColor("#2D5CC2"));
                    study_status.setBackgroundResource(R.drawable.blue_11r_bg_shape);
                    break;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TrainCourseAdapter(List<TrainCourseBean> data) {
        // The row layout is fixed here; the data list is handed to the base adapter.
        super(R.layout.layout_train_course_item, data);
    }
}
