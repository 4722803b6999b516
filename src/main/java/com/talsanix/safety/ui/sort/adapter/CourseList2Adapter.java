/*
 * Fills course rows from each CourseBean with a title, cover image, update date, learner and
 * favourite counts, and a star rating. Each field is written in both its present and absent case,
 * so a recycled row shows nothing left over from the course it held before.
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
import com.talsanix.safety.utils.TimeUtil;
import com.talsanix.safety.widget.ratingstar.RatingStarView;

import java.util.List;

public class CourseList2Adapter extends BaseQuickAdapter<CourseWrapBean.CourseBean, BaseViewHolder> {
    int selectPosition = -1;

    public CourseList2Adapter(List<CourseWrapBean.CourseBean> data) {
        super(R.layout.layout_course_two_item, data);
    }

    /**
     * Stores the position and makes every row rebind through notifyDataSetChanged.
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
        TextView courseTime = helper.getView(R.id.course_time);
        TextView studyPerson = helper.getView(R.id.study_person);
        RatingStarView rateStar = helper.getView(R.id.rate_star);
        TextView collectionNum = helper.getView(R.id.collection_num);
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            Glide.with(mContext)
                    .load(item.getImageUrl())
                    .into(titleImage);
        } else {
            // Loading a null model through Glide cancels any pending load into this view and
            // clears the cover a recycled row might still show.
            Glide.with(mContext).load((String) null).into(titleImage);
        }
        //更新时间
        if (!TextUtils.isEmpty(item.getUpTime())) {
            // The upload time is passed with a full date-time pattern and a date-only pattern, so
            // the row gets the date in the shorter form.
            String time = TimeUtil.getSpecifiedTime(item.getUpTime(),
                    "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            courseTime.setText(time);
        } else {
            courseTime.setText("");
        }
        studyPerson.setText(item.getStudyNum() + "人已学习");
        collectionNum.setText(item.getCollectNum() + "人已收藏");

        if (!TextUtils.isEmpty(item.getScore())) {
            // The score text must hold a number, because Float.valueOf throws
            // NumberFormatException otherwise. A null or empty score gives zero stars.
            rateStar.setRating(Float.valueOf(item.getScore()));
        } else {
            rateStar.setRating(0.0F);
        }
    }

}
