/*
 * Horizontal seek bar that draws a rounded track, a gradient-filled progress segment and a white
 * rounded thumb labelled with the current time as mm:ss. progress is a pixel offset from the
 * track's 25dp left inset and stays between 0 and mBarWidth. setCurrentTime converts a time into
 * progress using totalTime, so setTotalTime should be called first. Dragging the thumb moves
 * progress directly; on release the listener gets a percent and a time. While a drag is in
 * progress, calls to setCurrentTime are ignored.
 */
package com.talsanix.safety.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talsanix.safety.R;
import com.talsanix.safety.utils.SystemUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class SeekProgressView extends View {

    private int mHeight;

    private int mWidth;
    private int mBarBgColor;//bar顏色
    private int mBarStartColor;//播放时的颜色
    private int mBarEndColor;//播放时的颜色
    private int mTextColor;//文字颜色

    private float mTextSize;
    /**
     * Usable track length in pixels: view width minus 25dp of inset on each side, set in
     * onSizeChanged.
     */
    private float mBarWidth;
    /**
     * Track thickness; the thumb is drawn twice as tall.
     */
    private float mBarHeight;

    private Paint mPaint;
    private Paint mTextPaint;
    /**
     * Formats times as minutes and seconds of the hour, so 61 minutes shows as 01:00; the UTC zone
     * set in intView keeps local offsets out of the result.
     */
    private SimpleDateFormat simformat = new SimpleDateFormat("mm:ss");
    private float maxValue = 100;
    private float minValue = 0;

    private SeekProgressChangeListener progressChangeListener;

    /**
     * Height used when the parent passes AT_MOST or UNSPECIFIED.
     */
    private int defaultHeight = SystemUtil.dp2px(18);

    /**
     * Same unit as currentTime, which is formatted as milliseconds through Date.
     */
    private int totalTime = 0;
    private int currentTime = 0;
    private int downX;
    private int downY;
    private boolean touchThumb;
    /**
     * Recomputed on each draw; hit testing uses the last drawn value, so it is 0 before the first
     * draw.
     */
    private float thumWidth;
    private int progress = 0;

    private boolean enableSeek = true;

    public SeekProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public SeekProgressView(Context context) {
        this(context, null);
    }

    public SeekProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
                // Attributes not set in XML fall back to the colour and dimension resources given
                // as defaults.
                TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SeekProgressView);
        mBarBgColor = typedArray.getColor(R.styleable.SeekProgressView_bar_bg_color, getResources().getColor(R.color.bar_bg_color));
        mBarStartColor = typedArray.getColor(R.styleable.SeekProgressView_bar_start_color, getResources().getColor(R.color.start_color));
        mBarEndColor = typedArray.getColor(R.styleable.SeekProgressView_bar_end_color, getResources().getColor(R.color.end_color));
        mTextColor = typedArray.getColor(R.styleable.SeekProgressView_bar_text_color, getResources().getColor(R.color.time_tex_color));
        mTextSize = typedArray.getDimension(R.styleable.SeekProgressView_bar_text_size, SystemUtil.sp2px(10));
        mBarHeight = typedArray.getDimension(R.styleable.SeekProgressView_bar_height, SystemUtil.sp2px(6));
        // The TypedArray must be recycled only after all attributes have been read.
        typedArray.recycle();
        intView();
    }

    public void intView() {
        mPaint = new Paint();
        mTextPaint = new TextPaint();
        simformat.setTimeZone(TimeZone.getTimeZone("UTC"));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            height = defaultHeight;
            setMeasuredDimension(width, defaultHeight);
        } else {
            setMeasuredDimension(width, height);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // 50dp covers the 25dp inset on both ends of the track.
        mBarWidth = mWidth - SystemUtil.dp2px(50);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The order matters: progress is painted over the track, and the thumb is painted last so
        // it covers both.
        drawBar(canvas);
        drawProgress(canvas);
        drawBarThumb(canvas);
    }

    public void drawBarThumb(Canvas canvas) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShadowLayer(3, 3, 3, Color.GRAY);

        mTextPaint.reset();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setFakeBoldText(false);
        String time = "00:00";
        // Width is measured on the fixed string "00:00", so the thumb does not depend on the time
        // shown.
        thumWidth = mTextPaint.measureText(time) + SystemUtil.dp2px(4);
        // The thumb is centred at 25dp + progress with twice the track height. With mHeight 54 and
        // mBarHeight 18 it spans y 9 to 45.
        canvas.drawRoundRect(new RectF(progress + SystemUtil.dp2px(25) - (thumWidth / 2), (mHeight - mBarHeight * 2) / 2, progress + SystemUtil.dp2px(25) + (thumWidth / 2),
                (mHeight + mBarHeight * 2) / 2), SystemUtil.dp2px(3), SystemUtil.dp2px(3), mPaint);
        // A current time of 0 or below keeps the "00:00" label.
        if (currentTime > 0) {
            Date date = new Date();
            date.setTime(currentTime);
            time = simformat.format(date);
        }
        // The text starts 2dp inside the thumb's left edge, with its baseline 8px below the
        // vertical centre.
        canvas.drawText(time, progress + SystemUtil.dp2px(27) - (thumWidth / 2), mHeight / 2 + 8, mTextPaint);
    }

    public void drawProgress(Canvas canvas) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mBarBgColor);
        mPaint.setStyle(Paint.Style.FILL);
        int x = SystemUtil.dp2px(25);
        int y = mHeight / 2;
        // The gradient spans only the filled length, so the full start-to-end colour range shows
        // at any progress.
        LinearGradient linearGradient = new LinearGradient(SystemUtil.dp2px(25), y, SystemUtil.dp2px(25) + progress, y,
                mBarStartColor, mBarEndColor, Shader.TileMode.MIRROR);
        mPaint.setShader(linearGradient);
        RectF rect = new RectF(x, (mHeight - mBarHeight) / 2, x + progress, (mHeight + mBarHeight) / 2);
        canvas.drawRoundRect(rect, mBarHeight / 2, mBarHeight / 2, mPaint);
    }

    public void drawBar(Canvas canvas) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mBarBgColor);
        mPaint.setStyle(Paint.Style.FILL);
        // The clamp writes back into mBarHeight, and drawBar runs first in onDraw, so progress and
        // thumb drawing also use the reduced value.
        if (mBarHeight >= mHeight) {
            mBarHeight = mHeight - SystemUtil.dp2px(4);
        }
        mPaint.setAntiAlias(true);
        RectF rect = new RectF(SystemUtil.dp2px(25), (mHeight - mBarHeight) / 2, mWidth - SystemUtil.dp2px(25), (mHeight + mBarHeight) / 2);
        canvas.drawRoundRect(rect, mBarHeight / 2, mBarHeight / 2, mPaint);
    }

    /**
     * Set once a move occurs with the thumb grabbed. It blocks setCurrentTime and is cleared on up
     * or cancel.
     */
    private boolean isDrag = false;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                // A gesture can drag only if it began inside the thumb's hit box.
                touchThumb = isTouchThum(downX, downY);
                break;
            case MotionEvent.ACTION_MOVE:
                // Asks the parent to stop intercepting on every move, whether or not the thumb was
                // grabbed.
                getParent().requestDisallowInterceptTouchEvent(true);
                int tempDownX = (int) event.getX();
                int x = tempDownX;
                if (enableSeek && touchThumb) {
                    isDrag = true;
                    // The finger's x minus the inset becomes progress. With a 50px inset and
                    // mBarWidth 300, x 380 gives 330, which is clamped to 300.
                    progress = x - SystemUtil.dp2px(25);
                    if (progress < 0) {
                        progress = 0;
                    } else if (progress > mBarWidth) {
                        progress = (int) mBarWidth;
                    }
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // performClick runs only for ACTION_UP, not for cancel.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                if (enableSeek && touchThumb && isDrag) {
                    if (progressChangeListener != null) {
                        // With progress 150, mBarWidth 300 and totalTime 60000, the listener gets
                        // 50 and 30000. currentTime is not changed, so the label keeps its old
                        // value.
                        progressChangeListener.onStop(this, (int) (progress * 100 / mBarWidth), (int) ((progress / mBarWidth) * totalTime));
                    }
                }
                isDrag = false;
                break;
            default:
                break;
        }
        // Every event is consumed, even when seeking is disabled.
        return true;
    }

    private boolean isTouchThum(float x, float y) {
        int width = (mWidth - SystemUtil.dp2px(50));
        // 总时长未设置时滑块位于起点
        int temp = totalTime > 0 ? progress : 0;
        // The hit box matches the drawn thumb rect; while totalTime is not positive, the thumb
        // counts as sitting at the start.
        boolean x1 = x >= (temp + SystemUtil.dp2px(25) - (thumWidth / 2)) && x <= (temp + SystemUtil.dp2px(25) + (thumWidth / 2));
        boolean y1 = y >= (mHeight - mBarHeight * 2) / 2 && y <= (mHeight + mBarHeight * 2) / 2;
        if (x1 && y1) {
            return true;
        }
        return false;
    }

    public int getTotalTime() {
        return totalTime;
    }

    /**
     * Does not recompute progress or redraw; the new value takes effect on the next
     * setCurrentTime.
     */
    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        if (!isDrag) {
            this.currentTime = currentTime;
            // Float division because mBarWidth is a float: 15000 * 300 / 60000 gives 75px. With
            // totalTime 0, the result is infinite or NaN before the int cast.
            progress = (int) ((currentTime * mBarWidth / totalTime));
            postInvalidate();
        }
    }

    public boolean isEnableSeek() {
        return enableSeek;
    }

    /**
     * When false, drags are ignored, but touches are still consumed.
     */
    public void setEnableSeek(boolean enableSeek) {
        this.enableSeek = enableSeek;
        postInvalidate();
    }

    public void setProgressChangeListener(SeekProgressChangeListener progressChangeListener) {
        this.progressChangeListener = progressChangeListener;
    }

    public interface SeekProgressChangeListener {
        /**
         * Called on release of a thumb drag, with percent from 0 to 100 and a time in totalTime's
         * unit.
         */
        void onStop(SeekProgressView seekView, int percent, int duration);
    }
}
