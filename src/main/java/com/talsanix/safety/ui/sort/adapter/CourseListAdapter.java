/*
 * Fills compact course rows from each CourseBean with a title, a type badge and a cover image. The
 * badge's text and background are chosen together from the course type. Both badge and cover are
 * set on every bind, so a recycled row keeps nothing from its previous course.
 */
package com.talsanix.safety.ui.sort.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.CourseWrapBean;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<CourseWrapBean.CourseBean, BaseViewHolder> {
    int selectPosition = -1;

    public CourseListAdapter(List<CourseWrapBean.CourseBean> data) {
        super(R.layout.layout_course_one_item, data);
    }

    /**
     * Stores the position and rebinds all rows via notifyDataSetChanged.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseWrapBean.CourseBean item) {
        //标题
        helper.setText(R.id.course_title, item.getCourseName() + "");
        ImageView titleImage = helper.getView(R.id.title_image);
        TextView courseType = helper.getView(R.id.course_type);
        // courseType 课程类型  1.视频，其余按图文显示
        if ("1".equals(item.getCourseType())) {
            courseType.setText("视频");
            courseType.setBackgroundResource(R.drawable.course_type_video_bg_shape);
        } else {
            courseType.setText("图文");
            courseType.setBackgroundResource(R.drawable.course_type_image_bg_shape);
        }
        // The cover is loaded only for a non-empty URL; otherwise the cover is cleared.
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            Glide.with(mContext)
                    .load(item.getImageUrl())
                    .into(titleImage);
        } else {
            Glide.with(mContext)
                    .load((String) null)
                    .into(titleImage);
        }
    }

}
