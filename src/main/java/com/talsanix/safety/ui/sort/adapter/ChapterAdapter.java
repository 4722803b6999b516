/*
 * Binds course chapters to rows, and each row holds its own vertical list of that chapter's media
 * items, built by ChapterMediaAdapter. A tap on a media row goes from the inner adapter's
 * ItemListener up through this adapter to ChildItemListener. That listener receives both the
 * chapter and the tapped media item.
 */
package com.talsanix.safety.ui.sort.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsanix.safety.R;
import com.talsanix.safety.bean.ChapterMediaBean;
import com.talsanix.safety.bean.CourseChapterBean;
import com.talsanix.safety.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ChapterAdapter extends BaseQuickAdapter<CourseChapterBean, BaseViewHolder> {
    /**
     * This is read only when a media row is tapped, so it may be set before or after rows are
     * bound. While it is null, taps are dropped.
     */
    private ChildItemListener childItemListener;

    public ChapterAdapter(List<CourseChapterBean> data) {
        super(R.layout.layout_chapter_item, data);
    }

    public void setChildItemListener(ChildItemListener childItemListener) {
        this.childItemListener = childItemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseChapterBean item) {
        helper.setText(R.id.chapter_name, item.getContentName() + "");
        ImageView titleImage = helper.getView(R.id.title_image);
        // A new layout manager and a new inner adapter are made on every bind, so a recycled row
        // never keeps the previous chapter's media list.
        RecyclerView mediaRecyclerView = helper.getView(R.id.media_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mediaRecyclerView.setLayoutManager(linearLayoutManager);
        //禁止该布局滑动
        mediaRecyclerView.setNestedScrollingEnabled(false);
        // When CommonUtil.isListEmpty reports no media, a fresh empty list is handed to the inner
        // adapter instead of the chapter's own value.
        List<ChapterMediaBean> temp = CommonUtil.isListEmpty(item.getMediaList())
                ? new ArrayList<>() : item.getMediaList();
        ChapterMediaAdapter mediaAdapter = new ChapterMediaAdapter(temp);
        mediaRecyclerView.setAdapter(mediaAdapter);
        mediaAdapter.setItemListener(new ChapterMediaAdapter.ItemListener() {
            @Override
            public void itemClick(ChapterMediaBean bean) {
                if (childItemListener != null) {
                    childItemListener.itemClick(item, bean);
                }
            }
        });
    }

    public interface ChildItemListener {
        void itemClick(CourseChapterBean chapter, ChapterMediaBean media);
    }
}
