/*
 * position is the scroll offset in pixels. Item i sits in the middle when position equals i times
 * itemHeight, and onDraw lays out every visible item from it. Touch moves position directly; then
 * either settle snaps it to the nearest item, or an OverScroller fling runs first. computeScroll
 * advances the scroller each frame, and onMotionEnd hands a finished fling to settle and a
 * finished snap to select. mode says which animation owns position. Within a gesture, select is
 * the only place that changes selectedIndex and calls the listener.
 */
package com.talsanix.safety.widget.mywheelview.weight.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮: one column of texts, the selected one in the middle between two lines. Drag or fling it,
 * or tap an item, and it settles on the nearest item; a new selection is reported to
 * OnSelectListener. setItems / setSelectedIndex change it without reporting.
 */
public class MyWheelView extends View {
    /**
     * Sets the measured height: five rows, two above the middle row and two below it.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int MODE_NONE = 0;
    private static final int MODE_FLING = 1;
    private static final int MODE_SNAP = 2;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    /**
     * Rows are 40 dp high. Text sizes are in sp, so they follow the user's font scale.
     */
    private final float itemHeight;
    private final float normalTextSize;
    private final float selectedTextSize;
    private final int touchSlop;
    private final int minFlingVelocity;
    private List<String> items = new ArrayList<>();
    private int selectedIndex;
    private float position;
    /**
     * MODE_NONE makes computeScroll ignore the scroller. setSelectedIndex and a new touch reset
     * it, so a running animation cannot overwrite the new position.
     */
    private int mode = MODE_NONE;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private boolean moved;
    private OnSelectListener onSelectListener;

    public MyWheelView(Context context) {
        this(context, null);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        itemHeight = 40 * density;
        normalTextSize = 14 * scaled;
        selectedTextSize = 16 * scaled;
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(density);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
    }

    public interface OnSelectListener {
        void onSelected(int index);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setItems(List<String> items) {
        // The list is copied, so later changes to the caller's list do not reach the wheel. The
        // selection goes back to 0.
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<>();
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int index) {
        scroller.forceFinished(true);
        mode = MODE_NONE;
        // The index is clamped into range. With no items it becomes 0, while getSelectedIndex
        // still reports -1.
        selectedIndex = Math.max(0, Math.min(items.size() - 1, index));
        position = selectedIndex * itemHeight;
        invalidate();
    }

    public int getSelectedIndex() {
        return items.isEmpty() ? -1 : selectedIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize honours an exact or smaller height limit from the parent; width takes
        // whatever the parent gives.
        int h = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private float maxPosition() {
        // With no items the product is negative, so the floor of 0 keeps position fixed at 0.
        return Math.max(0, (items.size() - 1) * itemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = centerY();
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawLine(0, cy - itemHeight / 2, getWidth(), cy - itemHeight / 2, linePaint);
        canvas.drawLine(0, cy + itemHeight / 2, getWidth(), cy + itemHeight / 2, linePaint);
        // Only rows near the window are drawn. Example with itemHeight 40, cy 100 and position
        // 120: first = max(0, 0 - 1) = 0, last = 6 (capped at the last item), and row 3 lands at y
        // = 100, the middle.
        int first = Math.max(0, (int) ((position - cy) / itemHeight) - 1);
        int last = Math.min(items.size() - 1, (int) ((position + cy) / itemHeight) + 1);
        float maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = first; i <= last; i++) {
            float y = cy + i * itemHeight - position;
            float distance = Math.abs(y - cy) / itemHeight;
            // The highlight follows the drawn position, not selectedIndex, so while dragging it
            // moves to whichever row is under the middle.
            boolean selected = distance < 0.5f;
            textPaint.setTextSize(selected ? selectedTextSize : normalTextSize);
            textPaint.setColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            // Fades by 30% per row away from the middle, with a floor of 30%. Distance 1 gives
            // 178, distance 2 gives 102, and anything past about 2.33 rows gives 76.
            textPaint.setAlpha((int) (255 * Math.max(0.3f, 1f - distance * 0.3f)));
            // Long texts are cut with an ellipsis to fit between the paddings.
            String text = TextUtils.ellipsize(items.get(i), textPaint, maxWidth,
                    TextUtils.TruncateAt.END).toString();
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // ascent is negative, so this moves the baseline to centre the glyphs on y.
            canvas.drawText(text, cx, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            // Returning false leaves the touch to the parent while the wheel is empty.
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                mode = MODE_NONE;
                lastY = downY = event.getY();
                moved = false;
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // moved only tells a tap from a drag at ACTION_UP; position follows the finger
                // even inside the slop.
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                // Moving the finger down lowers position, so the rows follow the finger. The clamp
                // allows no overscroll past the first or last row.
                position = Math.max(0, Math.min(maxPosition(), position - (event.getY() - lastY)));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Velocity is in pixels per second. It is negated for the fling, so an upward
                // fling (negative vy) raises position.
                velocityTracker.computeCurrentVelocity(1000);
                float vy = velocityTracker.getYVelocity();
                if (!moved) {
                    // A tap on an item above or below the middle selects it.
                    int steps = Math.round((event.getY() - centerY()) / itemHeight);
                    // Example with itemHeight 40: a tap 45 px below the middle gives steps =
                    // round(1.125) = 1, the next row. A tap within 20 px of the middle gives 0 and
                    // only re-snaps.
                    position = Math.max(0, Math.min(maxPosition(), position + steps * itemHeight));
                    settle();
                } else if (Math.abs(vy) > minFlingVelocity) {
                    mode = MODE_FLING;
                    // The fling is bounded to 0..maxPosition. computeScroll drives it, and when it
                    // stops, settle snaps to a row.
                    scroller.fling(0, Math.round(position), 0, (int) -vy, 0, 0, 0, Math.round(maxPosition()));
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                recycleTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still settles, so the wheel does not rest between rows.
                settle();
                recycleTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void settle() {
        // Picks the nearest row by rounding. Example: position 130 with itemHeight 40 gives
        // round(3.25) = 3, target 120.
        int index = Math.max(0, Math.min(items.size() - 1, Math.round(position / itemHeight)));
        float target = index * itemHeight;
        // Within a pixel of the row, the snap is skipped and the row is selected at once.
        // Otherwise a 200 ms scroll runs, and onMotionEnd selects the row when it ends.
        if (Math.abs(target - position) > 1) {
            mode = MODE_SNAP;
            scroller.startScroll(0, Math.round(position), 0, Math.round(target - position), 200);
            postInvalidateOnAnimation();
        } else {
            select(index);
        }
    }

    private void select(int index) {
        mode = MODE_NONE;
        position = index * itemHeight;
        invalidate();
        // The listener hears only real changes; settling back on the same row reports nothing.
        if (index != selectedIndex) {
            selectedIndex = index;
            if (onSelectListener != null) {
                onSelectListener.onSelected(index);
            }
        }
    }

    @Override
    public void computeScroll() {
        // computeScroll is called on every draw, so with no animation running the scroller must
        // not touch position.
        if (mode == MODE_NONE) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            // The scroller's value is clamped into 0..maxPosition before use.
            position = Math.max(0, Math.min(maxPosition(), scroller.getCurrY()));
            if (!scroller.isFinished()) {
                postInvalidateOnAnimation();
                return;
            }
        }
        // Reached once the scroller has stopped, including when it had already finished before
        // this frame.
        onMotionEnd();
    }

    private void onMotionEnd() {
        if (mode == MODE_FLING) {
            settle();
        } else if (mode == MODE_SNAP) {
            // A finished snap selects the row it ended on, clamped into range.
            select(Math.max(0, Math.min(items.size() - 1, Math.round(position / itemHeight))));
        }
    }
}
