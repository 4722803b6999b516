/*
 * Fills each RecommendCourseBean.CourseBean cell with its course name and loads its image URL into
 * the cell's image view with Glide.
 */
package com.talsanix.safety.ui.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.RecommendCourseBean;

import java.util.List;

public class RecommendCourseAdapter extends BaseQuickAdapter<RecommendCourseBean.CourseBean, BaseViewHolder> {
    public RecommendCourseAdapter(List<RecommendCourseBean.CourseBean> data) {
        super(R.layout.layout_recommend_course_item, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, RecommendCourseBean.CourseBean item) {
        // Binding exceptions are printed and not rethrown.
        try {
            ImageView imageView = helper.getView(R.id.course_img);
            helper.setText(R.id.course_name,item.getCourseName());
            // Glide loads asynchronously and clears any earlier request on the same view, so a
            // recycled cell ends up showing this item's image.
            Glide.with(mContext).load(item.getImageUrl()).into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
