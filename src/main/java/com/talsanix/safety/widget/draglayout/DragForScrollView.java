package com.talsanix.safety.widget.draglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView holding DragGridViews: between startDrag and endDrag it neither scrolls nor takes the
 * touch from the dragging grid. A new touch (finger down) always starts out scrollable again, so a
 * drag that never reported its end can't leave the view stuck.
 */
public class DragForScrollView extends ScrollView {
    private boolean dragging;

    public DragForScrollView(Context context) {
        super(context);
    }

    public DragForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param position the grid position being dragged
     */
    public void startDrag(int position) {
        dragging = true;
    }

    /**
     * @param position the grid position the item was dropped at
     */
    public void endDrag(int position) {
        dragging = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragging = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !dragging && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !dragging && super.onTouchEvent(ev);
    }
}
