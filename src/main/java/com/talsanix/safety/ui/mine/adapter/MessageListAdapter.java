/*
 * Binds MessageBean items to message cards with a short title, a reformatted publish time and a
 * body that collapses to two lines when longer. The line count is read in a one-shot pre-draw
 * listener, and the expand button's tag holds whether the body is currently collapsed. Taps on the
 * card and on the share button go to the two methods of ItemClickListener.
 */
package com.talsanix.safety.ui.mine.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.MessageBean;
import com.talsanix.safety.utils.TimeUtil;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    private ItemClickListener itemClickListener ;
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public MessageListAdapter(List<MessageBean> data) {
        super(R.layout.layout_message_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        String title=item.getNewsTitle();
        // A 12-character title becomes its first 10 characters plus "...", 13 in all; titles of 10
        // characters or fewer are left as they are.
        if (title.length()>10){
            title=title.substring(0,10)+"...";
        }
        // Converts a yyyy-MM-dd HH:mm:ss createTime into month, day and time, dropping the year.
        String time= TimeUtil.getSpecifiedTime(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss","MM月dd日 HH:mm");
        CardView cardView=helper.getView(R.id.card_view);
        ImageView btnShare=helper.getView(R.id.btn_share);
        final ImageView expand=helper.getView(R.id.btn_expand);
        final TextView tvContent=helper.getView(R.id.message_content);

        // Lifting the cap before setting the text lets getLineCount measure the whole body; a
        // recycled view may still be capped at two lines by a previous row.
        tvContent.setMaxLines(Integer.MAX_VALUE);
        tvContent.setText(item.getNewsText());

        // The line count is only known after layout, so the check runs just before the next draw.
        tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the check runs once per bind and does not fire again after the
                // max-lines change below.
                tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                if (tvContent.getLineCount()>2){
                    tvContent.setMaxLines(2);
                    expand.setImageResource(R.mipmap.round_arrow_down);
                    expand.setTag(true);
                    expand.setVisibility(View.VISIBLE);
                }else {
                    expand.setVisibility(View.GONE);
                }
                // Returning false cancels this frame, so the row is redrawn with its new height
                // and arrow instead of showing the full body for one frame.
                return false;
            }
        });

        expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tag of true means collapsed, so a tap expands to all lines with the up arrow;
                // otherwise it collapses back to two lines.
                if ((boolean)expand.getTag()){
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                    expand.setImageResource(R.mipmap.round_arrow_up);
                    expand.setTag(false);
                }else {
                    tvContent.setMaxLines(2);
                    expand.setImageResource(R.mipmap.round_arrow_down);
                    expand.setTag(true);
                }
            }
        });

        helper.setText(R.id.message_title,title)
                .setText(R.id.publish_time,time);


        // space_dv is set one way on the last data row and the other way on every other row.
        if (helper.getLayoutPosition()==getData().size()-1)
            helper.setGone(R.id.space_dv,true);
        else
            helper.setGone(R.id.space_dv,false);

        // Both click handlers capture this bind's item and are ignored while no listener is set.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null)
                    itemClickListener.onItemClick(item);
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null)
                    itemClickListener.shareClick(item);
            }
        });
    }

    public interface ItemClickListener{
        void onItemClick(MessageBean messageBean);
        void shareClick(MessageBean messageBean);
    }
}
