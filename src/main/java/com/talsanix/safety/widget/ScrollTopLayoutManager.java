/*
 * A LinearLayoutManager whose smooth scrolls end with the target item aligned to the start of the
 * list, instead of the minimal scroll that only brings it into view.
 */
package com.talsanix.safety.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollTopLayoutManager extends LinearLayoutManager {
    public ScrollTopLayoutManager(Context context) {
        super(context);
    }

    public ScrollTopLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ScrollTopLayoutManager(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // super starts the default scroller, and starting a second one stops it, so the
        // SNAP_TO_START scroller decides where the scroll ends.
        super.smoothScrollToPosition(recyclerView, state, position);
        TopLinearSmoothScroller topSmoothScroller = new TopLinearSmoothScroller(recyclerView.getContext());
        topSmoothScroller.setTargetPosition(position);
        startSmoothScroll(topSmoothScroller);
    }

    private static class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context){
            super(context);
        }
        @Override
        protected int getVerticalSnapPreference() {
            // In a vertical list this aligns the target's top with the top of the RecyclerView,
            // whichever side the target starts from.
            return SNAP_TO_START;
        }

    }
}
