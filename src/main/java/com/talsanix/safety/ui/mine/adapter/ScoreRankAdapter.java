/*
 * Binds ranking rows: a name, an optional score and view button, pass-line markers and a rank
 * badge. The adapter-wide allPass flag, set by the host, changes where the pass-line markers go.
 * Each bind sets every marker's visibility because holders are recycled. Taps on the view button
 * go to the registered listener with that row's bean.
 */
package com.talsanix.safety.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.ScoreRankBean;
import com.talsanix.safety.utils.StringUtil;

import java.util.List;

/**
 * Ranking rows. The score, the view button and the pass-line markers are only shown when postStatus
 * is "3".
 */
public class ScoreRankAdapter extends BaseQuickAdapter<ScoreRankBean, BaseViewHolder> {
    /**
     * Implemented by the host to open the exam record behind a row; it is called only from the
     * view button.
     */
    public interface ItemClickListener {
        void jumpViewExam(ScoreRankBean examBean);
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public boolean isAllPass() {
        return allPass;
    }

    /**
     * Pass-line placement on every row depends on this flag, so setting it rebinds all rows.
     */
    public void setAllPass(boolean allPass) {
        this.allPass = allPass;
        notifyDataSetChanged();
    }

    /**
     * When true, no row draws its own pass line and only the last row shows the bottom marker.
     * When false, each row's isShowPassLine decides.
     */
    private boolean allPass = false;

    public ScoreRankAdapter(List<ScoreRankBean> data) {
        super(R.layout.layout_score_rank_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreRankBean rankBean) {
        ImageView rank_image;
        TextView rank_tv, view_test;

        LinearLayout pass_line_layout;
        LinearLayout pass_line_bottom_layout;

        rank_tv = helper.getView(R.id.tv_rank);
        rank_image = helper.getView(R.id.iv_rank);
        view_test = helper.getView(R.id.view_test);
        pass_line_layout = helper.getView(R.id.pass_line_layout);
        pass_line_bottom_layout = helper.getView(R.id.pass_line_bottom_layout);

        helper.setText(R.id.user_name, rankBean.getName());

        if ("3".equals(rankBean.getPostStatus())) {
            helper.setVisible(R.id.score, true);
            // isExam "0" means the user did not take part: the score slot shows 未参与 (did not take
            // part) and the button is hidden. Any other value shows the formatted score instead.
            if ("0".equals(rankBean.getIsExam())) {
                helper.setText(R.id.score, "未参与");
                helper.setVisible(R.id.view_test, false);
            } else {
                helper.setText(R.id.score, StringUtil.keepTwoSecimal22(rankBean.getTestScores()));
                // In this library's BaseViewHolder, setGone(id, true) makes the view visible, so
                // the button appears for participants.
                helper.setGone(R.id.view_test, true);
            }
            if (allPass) {
                // Compares the bound position with the last index. With 8 items, only position 7
                // shows the bottom marker.
                if (helper.getLayoutPosition() == this.getItemCount() - 1) {
                    pass_line_layout.setVisibility(View.GONE);
                    pass_line_bottom_layout.setVisibility(View.VISIBLE);
                } else {
                    pass_line_layout.setVisibility(View.GONE);
                    pass_line_bottom_layout.setVisibility(View.GONE);
                }
            } else {
                pass_line_bottom_layout.setVisibility(View.GONE);
                if (rankBean.isShowPassLine()) {
                    pass_line_layout.setVisibility(View.VISIBLE);
                } else {
                    pass_line_layout.setVisibility(View.GONE);
                }
            }
        } else {
            // For any other state, the score, the button and both markers are hidden, so a
            // recycled row from a finished exam shows none of them.
            helper.setVisible(R.id.score, false).setVisible(R.id.view_test, false);
            pass_line_layout.setVisibility(View.GONE);
            pass_line_bottom_layout.setVisibility(View.GONE);
        }

        // Ranks 1 to 5 use a badge image and hide the number. Any other value, including 0 or a
        // negative one, is shown as plain text; for example, rank 7 displays "7".
        if (rankBean.getRankings() == 1) {
            rank_image.setVisibility(View.VISIBLE);
            rank_tv.setVisibility(View.GONE);
            rank_image.setImageResource(R.mipmap.rank_1);
        } else if (rankBean.getRankings() == 2) {
            rank_image.setVisibility(View.VISIBLE);
            rank_tv.setVisibility(View.GONE);
            rank_image.setImageResource(R.mipmap.rank_2);
        } else if (rankBean.getRankings() == 3) {
            rank_image.setVisibility(View.VISIBLE);
            rank_tv.setVisibility(View.GONE);
            rank_image.setImageResource(R.mipmap.rank_3);
        } else if (rankBean.getRankings() == 4) {
            rank_image.setVisibility(View.VISIBLE);
            rank_tv.setVisibility(View.GONE);
            rank_image.setImageResource(R.mipmap.rank_4);
        } else if (rankBean.getRankings() == 5) {
            rank_image.setVisibility(View.VISIBLE);
            rank_tv.setVisibility(View.GONE);
            rank_image.setImageResource(R.mipmap.rank_5);
        } else {
            rank_tv.setVisibility(View.VISIBLE);
            rank_image.setVisibility(View.GONE);
            rank_tv.setText(rankBean.getRankings() + "");
        }

        // Set on every bind to capture the current bean; a tap with no listener registered is
        // ignored.
        view_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.jumpViewExam(rankBean);
                }
            }
        });
    }
}
