package com.talsanix.safety.widget.draglayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView whose cells can be dragged to reorder them. startDrag(position) (e.g. from a long press)
 * lifts that cell: a copy follows the finger, and each time it passes over another cell the
 * adapter's DragAdapterInterface.reOrder moves the item there. Positions in the limit list are
 * fixed and never a drop target. Lifting the finger ends the drag; DragCallback hears start and end.
 * It shows all its rows (no scrolling of its own), as it sits in a DragForScrollView.
 */
public class DragGridView extends GridView {
    private final Paint mirrorPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private DragCallback dragCallback;
    private List<Integer> positionLimitList = new ArrayList<>();
    private boolean dragging;
    private int dragPosition = INVALID_POSITION;
    private Bitmap mirror;
    private float lastX;
    private float lastY;
    private float offsetX;
    private float offsetY;

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mirrorPaint.setAlpha(200);
    }

    public void setDragCallback(DragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    public void setPositionLimitList(List<Integer> positionLimitList) {
        this.positionLimitList = positionLimitList != null ? positionLimitList : new ArrayList<>();
    }

    public void startDrag(int position) {
        if (dragging || !(getAdapter() instanceof DragAdapterInterface)) {
            return;
        }
        View cell = getChildAt(position - getFirstVisiblePosition());
        if (cell == null || cell.getWidth() <= 0 || cell.getHeight() <= 0) {
            return;
        }
        mirror = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(mirror));
        offsetX = lastX - cell.getLeft();
        offsetY = lastY - cell.getTop();
        dragPosition = position;
        dragging = true;
        // The grid's own press / click handling of this touch ends here.
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, lastX, lastY, 0);
        super.onTouchEvent(cancel);
        cancel.recycle();
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        if (dragCallback != null) {
            dragCallback.startDrag(position);
        }
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        lastX = ev.getX();
        lastY = ev.getY();
        if (!dragging) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveTo();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void moveTo() {
        int target = pointToPosition((int) lastX, (int) lastY);
        if (target == INVALID_POSITION || target == dragPosition || positionLimitList.contains(target)) {
            return;
        }
        ((DragAdapterInterface) getAdapter()).reOrder(dragPosition, target);
        dragPosition = target;
    }

    private void endDrag() {
        dragging = false;
        if (mirror != null) {
            mirror.recycle();
            mirror = null;
        }
        if (dragCallback != null) {
            dragCallback.endDrag(dragPosition);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The lifted cell's place stays empty; its copy is drawn at the finger.
        if (dragging && child == getChildAt(dragPosition - getFirstVisiblePosition())) {
            return false;
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragging && mirror != null) {
            canvas.drawBitmap(mirror, lastX - offsetX, lastY - offsetY, mirrorPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
