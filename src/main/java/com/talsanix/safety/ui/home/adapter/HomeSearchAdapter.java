/*
 * Binds search results that can take one of two shapes in the same row layout. Items whose type is
 * "1" fill the course title and show the course block. Any other type fills the info title and
 * shows the info block instead. Course rows load their image with Glide when a URL is present and
 * hide the image view when it is not.
 */
package com.talsanix.safety.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.InfoTitleBean;

import java.util.List;

public class HomeSearchAdapter extends BaseQuickAdapter<InfoTitleBean.TitleBean, BaseViewHolder> {
    public HomeSearchAdapter(List<InfoTitleBean.TitleBean> data) {
        super(R.layout.layout_search_list_item, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, InfoTitleBean.TitleBean item) {
        ImageView imageIv = holder.getView(R.id.title_image);
        TextView courseTV = holder.getView(R.id.course_type);
        if ("1".equals(item.getType())) {
            // The two setGone calls always get opposite flags, so exactly one of the two blocks
            // shows. A null type falls to the info branch, because the constant is on the left of
            // equals.
            holder.setText(R.id.course_title, item.getName()).setGone(R.id.info_layout, false).setGone(R.id.course_layout, true);
            // The image view is hidden when there is no URL, and it is made visible again in the
            // other case. Without both steps a recycled row could show a stale picture or an empty
            // gap.
            if (TextUtils.isEmpty(item.getImageUrl())) {
                imageIv.setVisibility(View.GONE);
            } else {
                imageIv.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getImageUrl()).into(imageIv);
            }
        } else {
            holder.setText(R.id.info_title, item.getName()).setGone(R.id.info_layout, true).setGone(R.id.course_layout, false);
        }


    }

}
