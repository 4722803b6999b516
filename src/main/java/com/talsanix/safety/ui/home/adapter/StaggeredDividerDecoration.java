/*
 * Adds spacing for a two-column staggered grid: every item gets space pixels below it, and items
 * in the second column get space pixels on their left, which forms the gap between the columns.
 */
package com.talsanix.safety.ui.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDividerDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private int space;
    public StaggeredDividerDecoration(Context context, int space) {
        this.context=context;
        this.space= space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //得到当前view所在的列
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // The cast requires StaggeredGridLayoutManager params; any other layout manager raises
        // ClassCastException. The span index is the item's column, 0 or 1 here.
        int itemPosition = params.getSpanIndex();
        //列数
        int spanCount = 2;
        // With space 20, a left-column item gets left 0 and bottom 20, and a right-column item
        // gets left 20 and bottom 20.
        if ((itemPosition % spanCount) == 0) {//第偶数个
            outRect.left = 0;
        } else {//第奇数个
            outRect.left = space;
        }
        outRect.bottom = space;// item上下

    }
}
