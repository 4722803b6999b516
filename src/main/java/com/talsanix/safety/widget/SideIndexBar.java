/*
 * Draws a vertical strip of 27 labels, "#" then A to Z, in equal-height slots and turns touches
 * into slot selections. onMeasure asks for two "W" widths across and 1.5 text heights per label,
 * onDraw centres each label in its slot, and onTouchEvent maps the finger's y to a slot using the
 * same slot height. A change of slot updates the overlay TextView, calls the listener and redraws
 * the highlight; lifting or cancelling clears the highlight and hides the overlay without calling
 * the listener.
 */
package com.talsanix.safety.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 字母索引栏: "#" (top of the list) and A-Z from top to bottom. Touching or sliding over it reports
 * the letter under the finger and shows it in the overlay TextView until the finger lifts.
 */
public class SideIndexBar extends View {
    private static final String[] INDEXES = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int normalColor = Color.parseColor("#666666");
    private final int selectedColor = Color.parseColor("#2D5CC2");
    /**
     * -1 means no slot is held, so the first touch of each gesture always counts as a change and
     * is reported.
     */
    private int currentIndex = -1;
    private TextView overlayTextView;
    private OnIndexTouchedChangedListener onIndexChangedListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 is scaled by scaledDensity, so the labels follow the user's font scale as sp text
        // does.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOverlayTextView(TextView overlay) {
        this.overlayTextView = overlay;
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.onIndexChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (paint.measureText("W") * 2) + getPaddingLeft() + getPaddingRight();
        // With 36 px text the wished height is 27 * 36 * 1.5 = 1458 px plus padding; resolveSize
        // lets the parent's spec cap or override either size.
        int h = (int) (INDEXES.length * paint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float itemHeight() {
        // The padded height split into 27 equal slots, shared by drawing and touch mapping so a
        // touch lands on the label drawn there.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEXES.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemH = itemHeight();
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < INDEXES.length; i++) {
            paint.setColor(i == currentIndex ? selectedColor : normalColor);
            float cy = getPaddingTop() + itemH * i + itemH / 2f;
            // Subtracting half of ascent plus descent (ascent is negative) puts the glyphs'
            // vertical centre on the slot's centre.
            canvas.drawText(INDEXES[i], cx, cy - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Keeps a scrolling parent from taking over the gesture while the finger drags
                // along the bar.
                getParent().requestDisallowInterceptTouchEvent(true);
                float itemH = itemHeight();
                // A bar of zero height yields -1, which the clamp turns into slot 0.
                int index = itemH > 0 ? (int) ((event.getY() - getPaddingTop()) / itemH) : -1;
                // A finger above or below the bar maps to "#" or "Z", so dragging past either end
                // holds the end label.
                index = Math.max(0, Math.min(INDEXES.length - 1, index));
                // Moves within the same slot do nothing, so each letter is reported once per
                // entry.
                if (index != currentIndex) {
                    currentIndex = index;
                    if (overlayTextView != null) {
                        overlayTextView.setVisibility(VISIBLE);
                        overlayTextView.setText(INDEXES[index]);
                    }
                    if (onIndexChangedListener != null) {
                        onIndexChangedListener.onIndexChanged(INDEXES[index], index);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentIndex = -1;
                if (overlayTextView != null) {
                    overlayTextView.setVisibility(GONE);
                }
                invalidate();
                return true;
            default:
                // Every action is consumed so the view keeps receiving the rest of the gesture.
                return true;
        }
    }

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }
}
