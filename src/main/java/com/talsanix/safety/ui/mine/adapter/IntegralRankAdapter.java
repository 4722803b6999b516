/*
 * Binds each IntegralRankingBean to one row of a points-ranking list, showing the name, the points
 * passed through StringUtil.keepTwoSecimal22, an avatar and a rank marker. The avatar is a
 * Glide-loaded head image, else the first character of the name, else an empty circle image. Ranks
 * 1 to 3 get medal images and every other rank is shown as plain text. Each branch sets the
 * visibility of both views in its pair because a recycled row still carries the state of whatever
 * item it showed before.
 */
package com.talsanix.safety.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.IntegralRankingBean;
import com.talsanix.safety.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class IntegralRankAdapter extends BaseQuickAdapter<IntegralRankingBean, BaseViewHolder> {
    public IntegralRankAdapter(List<IntegralRankingBean> data) {
        super(R.layout.layout_integral_ranking_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralRankingBean item) {
        // Despite its id, this TextView is the text avatar that holds the name's initial; the full
        // name goes to user_name.
        TextView tvUserName = helper.getView(R.id.tv_user_head);
        TextView tvRank = helper.getView(R.id.tv_rank);
        ImageView ivRank = helper.getView(R.id.iv_rank);
        CircleImageView userHead = helper.getView(R.id.user_head);
        helper.setText(R.id.user_name, item.getName())
                .setText(R.id.user_integral,
                        StringUtil.keepTwoSecimal22(item.getIntegral()));

        String userName = item.getName();
        // A head URL wins over the name initial; the name is only used as an avatar when the URL
        // is empty or null.
        if (!TextUtils.isEmpty(item.getHeadUrl())) {
            tvUserName.setVisibility(View.GONE);
            userHead.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getHeadUrl()).into(userHead);
        } else {
            if (!TextUtils.isEmpty(userName)) {
                tvUserName.setVisibility(View.VISIBLE);
                userHead.setVisibility(View.GONE);
                // Takes the first UTF-16 char, so a name "Anna" shows "A"; this is reached only
                // when the name is non-empty, so substring cannot go out of range.
                tvUserName.setText(userName.substring(0, 1));
            } else {
                tvUserName.setVisibility(View.GONE);
                userHead.setVisibility(View.VISIBLE);
                // With neither URL nor name, loading null into the circle view drops any image
                // left over from the previous item bound to it.
                Glide.with(mContext).load((String) null).into(userHead);
            }
        }

        // Ranks 1, 2 and 3 show medal images; anything else, including 0 or a negative value,
        // takes the text branch, so rank 4 shows "4".
        if (item.getRank() == 1) {
            ivRank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            ivRank.setImageResource(R.mipmap.ranked_first);
        } else if (item.getRank() == 2) {
            ivRank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            ivRank.setImageResource(R.mipmap.ranked_second);
        } else if (item.getRank() == 3) {
            ivRank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            ivRank.setImageResource(R.mipmap.ranked_third);
        } else {
            tvRank.setVisibility(View.VISIBLE);
            ivRank.setVisibility(View.GONE);
            tvRank.setText(item.getRank() + "");
        }
    }
}
