/*
 * Reserves a band of mSectionHeight pixels above the item at layout position 0 and fills it with
 * the section background colour. A second band of the same height is painted over the list, pinned
 * to its top padding. getItemOffsets creates the gap, and onDraw fills it using the same position
 * guard, so a background is drawn only where space was reserved. The text paint is set up with the
 * section text colour and size.
 */
package com.talsanix.safety.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsanix.safety.R;
import com.talsanix.safety.bean.CityBean;

import java.util.List;

/**
 * 绘制分割线
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Used only for bounds checks: positions outside 0..size-1, or any position when the list is
     * null or empty, get neither an offset nor a background.
     */
    private List<CityBean> mData;
    private int mTextColor;//分割线文字颜色
    private int mTextSize;//分割线文字大小
    private int mBgColor;//分割线背景颜色
    private int mSectionHeight;//分割线高度

    //背景画笔和文字画笔
    private Paint mBgPaint;
    private TextPaint mTextPaint;
    //文字坐标
    private Rect mBounds;

    public SectionItemDecoration(Context context, List<CityBean> data) {
        mData = data;
        TypedValue typedValue = new TypedValue();
        mBgColor = context.getResources().getColor(R.color.cp_color_section_bg);
        // Pixel height shared by the reserved gap, the background drawn in it and the band drawn
        // over the list.
        mSectionHeight = context.getResources().getDimensionPixelSize(R.dimen.cp_section_height);
        mTextSize = context.getResources().getDimensionPixelSize(R.dimen.cp_section_text_size);
        mTextColor = context.getResources().getColor(R.color.cp_color_gray);

        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(mBgColor);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);

        mBounds = new Rect();
    }

    /**
     * Only swaps the reference and does not invalidate, so the new bounds apply on the next layout
     * or draw pass.
     */
    public void setData(List<CityBean> data){
        this.mData = data;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only attached children are visited, so the band for position 0 is painted only while
        // that item is laid out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            // Same guard as getItemOffsets, so the background never paints over an item that got
            // no top offset.
            if ((mData == null || mData.isEmpty() || position > (mData.size() - 1) || position <= -1)) {
                continue;
            }
            // drawSection fills from the view's top, less its top margin, up by mSectionHeight:
            // with top 120, topMargin 0 and height 40, the rect spans y 80 to 120, exactly the
            // reserved gap.
            if (position == 0) {
                //画背景
                drawSection(c, left, right, view, params, position);
            }
        }
    }

    /**
     * 画分割线的背景
     */
    private void drawSection(Canvas c, int left, int right, View view, RecyclerView.LayoutParams params, int position) {
        //画背景
        c.drawRect(left, view.getTop() - params.topMargin - mSectionHeight, right, view.getTop() - params.topMargin, mBgPaint);
    }

    /**
     * Runs after the children are drawn, so this band covers whatever item content has scrolled
     * under the top padding.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a LinearLayoutManager; any other layout manager throws
        // ClassCastException here.
        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
        int position = manager.findFirstVisibleItemPosition();
        // findFirstVisibleItemPosition returns a negative value when nothing is laid out, so
        // nothing is drawn.
        if (position < 0) {
            return;
        }
        if (mData != null && !mData.isEmpty()) {
            View view = parent.findViewHolderForLayoutPosition(position).itemView;
            //画背景
            c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + mSectionHeight, mBgPaint);
        }
    }

    /**
     * Only position 0 gets a top offset; every other item keeps the offsets set by super.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if ((mData == null || mData.isEmpty() || position > (mData.size() - 1) || position <= -1)) {
            return;
        }
        if (position == 0) {
            //距离上方偏移量需要设置
            outRect.set(0, mSectionHeight, 0, 0);
        }
    }
}
