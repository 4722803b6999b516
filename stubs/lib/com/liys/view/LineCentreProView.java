// Stand-in for LineCentreProView (com.liys.view), not served by the registry: a horizontal progress
// line with the percentage in a label that rides on the progress point.
package com.liys.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class LineCentreProView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private double maxProgress = 100;
    private double progress;

    public LineCentreProView(Context context) {
        this(context, null);
    }

    public LineCentreProView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Colours, text size and line thickness are fixed here, and attrs supplies no styling,
        // unlike LineCentreProView, which reads them from its XML attributes.
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setColor(Color.parseColor("#2D5CC2"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public double getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(double maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = resolveSize((int) (22 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float line = 4 * density;
        float fraction = maxProgress > 0 ? (float) Math.max(0, Math.min(1, progress / maxProgress)) : 0;
        String text = Math.round(fraction * 100) + "%";
        float labelW = textPaint.measureText("100%") + 10 * density;
        float labelH = textPaint.getTextSize() + 6 * density;
        // The label's centre moves from the left end to the right end with the progress.
        float cx = left + labelW / 2 + (right - left - labelW) * fraction;

        rect.set(left, cy - line / 2, right, cy + line / 2);
        canvas.drawRoundRect(rect, line / 2, line / 2, trackPaint);
        rect.set(left, cy - line / 2, cx, cy + line / 2);
        canvas.drawRoundRect(rect, line / 2, line / 2, progressPaint);
        rect.set(cx - labelW / 2, cy - labelH / 2, cx + labelW / 2, cy + labelH / 2);
        canvas.drawRoundRect(rect, labelH / 2, labelH / 2, progressPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
