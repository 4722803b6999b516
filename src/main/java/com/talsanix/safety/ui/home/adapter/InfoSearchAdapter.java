/*
 * Binds InfoTitleBean.TitleBean items into the same row layout as the info list. It chooses the
 * course card when type is "1" and the article card otherwise, without consulting the industry
 * flag. Both cards are filled from name, upTime and imageUrl. The article card also shows the
 * source and, for items with audio, a play control that reflects isPlaying. Taps on that control
 * go to the listener set through setItemClickListener, together with the item and its play-state
 * label.
 */
package com.talsanix.safety.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.InfoTitleBean;
import com.talsanix.safety.utils.TimeUtil;
import com.talsanix.safety.widget.ratingstar.RatingStarView;

import java.util.List;

public class InfoSearchAdapter extends BaseQuickAdapter<InfoTitleBean.TitleBean, BaseViewHolder> {

   /**
    * Same shape as the list adapter's callback but a separate type, so a listener written for one
    * adapter cannot be passed to the other.
    */
   public interface OnItemClickListener{
       void onPlayClick(InfoTitleBean.TitleBean bean,TextView textView);
   }
   /**
    * Unset by default; while null, the play control's click is ignored.
    */
   private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public InfoSearchAdapter(List<InfoTitleBean.TitleBean> data) {
        super(R.layout.layout_info_list_item, data);

    }

    /**
     * Rows are recycled, so every bind rewrites the visibility of both cards and falls back to
     * empty text for missing times rather than keeping the prior item's values.
     */
    @Override
    protected void convert(BaseViewHolder helper, InfoTitleBean.TitleBean item) {
        LinearLayout courseLayout = helper.getView(R.id.course_layout);
        RoundedImageView courseImageView=helper.getView(R.id.course_image);
        TextView coursedTitle=helper.getView(R.id.course_title);
        TextView courseTime=helper.getView(R.id.course_time);
        TextView studyPerson=helper.getView(R.id.study_person);
        RatingStarView ratingStarView =helper.getView(R.id.rate_star);
        TextView collectionNum=helper.getView(R.id.collection_num);
        TextView goStudy= helper.getView(R.id.btn_go_study);
        LinearLayout infoLayout = helper.getView(R.id.info_layout);
        RoundedImageView roundedImageView=helper.getView(R.id.info_image);
        TextView infoTitle = helper.getView(R.id.info_title);
        TextView source= helper.getView(R.id.source);
        TextView publishTime= helper.getView(R.id.publish_time);
        LinearLayout playLayout= helper.getView(R.id.play_layout);
        ImageView playimg=helper.getView(R.id.iv_play);
        TextView playState= helper.getView(R.id.play_state);
        // A null type or any other value, such as "2", leads to the article card.
        if ("1".equals(item.getType())){
            courseLayout.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.GONE);
            coursedTitle.setText(item.getName());
            if (!TextUtils.isEmpty(item.getUpTime())){
                // Date-only display: the timestamp is read with the pattern that includes seconds
                // and re-emitted as year-month-day.
                courseTime.setText(TimeUtil.getSpecifiedTime(item.getUpTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
            }else {
                courseTime.setText("");
            }
            if (TextUtils.isEmpty(item.getImageUrl())){
                courseImageView.setVisibility(View.GONE);
            }else {
                RequestOptions options = new RequestOptions();
                options.bitmapTransform(new RoundedCorners(30));
                courseImageView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getImageUrl()).into(courseImageView);
            }
            // Each count is followed directly by a suffix meaning "people studied" or "people
            // collected"; for example, 12 gives "12人已学习".
            studyPerson.setText(item.getStudyNum()+"人已学习");
            collectionNum.setText(item.getCollectNum()+"人已收藏");
            if (!TextUtils.isEmpty(item.getScore())){ //学习分数
                // Non-empty scores must be numeric text such as "4.5". Anything else makes
                // Float.valueOf throw NumberFormatException out of convert.
                ratingStarView.setRating(Float.valueOf(item.getScore()));
            }else {
                ratingStarView.setRating(0);
            }
        }
        else {
            courseLayout.setVisibility(View.GONE);
            infoLayout.setVisibility(View.VISIBLE);
            infoTitle.setText(item.getName());
            if (!TextUtils.isEmpty(item.getUpTime())){
                publishTime.setText(TimeUtil.getSpecifiedTime(item.getUpTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
            }else {
                publishTime.setText("");
            }
            // Only the value after the "Source:" prefix depends on the item.
            if (!TextUtils.isEmpty(item.getSource())){
                source.setText("来源："+item.getSource());
            }else {
                source.setText("来源：");
            }

            if (TextUtils.isEmpty(item.getImageUrl())){
                roundedImageView.setVisibility(View.GONE);
            }else {
                RequestOptions options = new RequestOptions();
                options.bitmapTransform(new RoundedCorners(30));
                roundedImageView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getImageUrl()).into(roundedImageView);
            }

            // Shown only for hasAudio "1". The pause icon and label appear while isPlaying is
            // true; otherwise the play icon and label appear.
            if (!TextUtils.isEmpty(item.getHasAudio()) && "1".equals(item.getHasAudio())){
                playLayout.setVisibility(View.VISIBLE);
                if (item.isPlaying()){
                    playimg.setImageResource(R.mipmap.info_pause);
                    playState.setText("暂停");
                }else {
                    playimg.setImageResource(R.mipmap.info_play);
                    playState.setText("播放");
                }

            }else {
                playLayout.setVisibility(View.GONE);
            }
        }
        // Re-attached on each bind so the click carries this row's current item and label.
        playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null){
                    itemClickListener.onPlayClick(item,playState);
                }
            }
        });
    }


}
