/*
 * Draws an animated GIF decoded with android.graphics.Movie and animates it by redrawing itself
 * frame after frame. setGifResource decodes the resource and requests layout. onMeasure then picks
 * per-axis scale factors, and onLayout centres the scaled movie. While playing, onDraw advances
 * the frame time, draws, and schedules the next frame. play() and pause() flip mPaused, which
 * onDraw, updateAnimationTime and the visibility checks also read. In one-shot mode, the default,
 * playback pauses itself after one pass.
 */
package com.talsanix.safety.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;

public class GifView extends View {
    private static final int DEFAULT_MOVIE_VIEW_DURATION = 1000;
    /**
     * Pass this to setScaleType to keep the aspect ratio. Any other value, including the default
     * 0, stretches each axis to fill the space it is given.
     */
    public static int FIT_CENTER = 1;
    private int scaleType = 0;
    private Movie movie;
    private long mMovieStart;
    private int mCurrentAnimationTime;
    private float mLeft;
    private float mTop;
    private float mScale;
    private int mMeasuredMovieWidth;
    private int mMeasuredMovieHeight;
    private int mMovieResourceId;
    private boolean mVisible = true;
    private float scaleW = 1;
    private float scaleH = 1;
    private int screenWidth;
    private int screenHeight;
    private boolean mOneShot = true;
    private volatile boolean mPaused;

    public GifView(Context context) {
        this(context, null);
    }

    /**
     * Only this constructor records the screen size. The one-argument constructor reaches it by
     * delegation; a direct three-argument call does not.
     */
    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.screenHeight = getScreenHeight(getContext());
        this.screenWidth = getScreenWidth(getContext());
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setViewAttributes(context, attrs, defStyle);
    }

    /**
     * 设置图片的拉伸模式，是全屏还是按实际宽高拉伸
     */
    public void setScaleType(int mode) {
        this.scaleType = mode;
    }

    @SuppressLint("NewApi")
    private void setViewAttributes(Context context, AttributeSet attrs,
                                   int defStyle) {
        if (Build.VERSION.SDK_INT >= 11) {

            // Drawing goes through a software layer on API 11 and later.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Sets a movie as the content of this view.
     *
     * @param resId the resource identifier of the movie
     */
    public void setGifResource(int resId) {
        mMovieResourceId = resId;
        // The stream is closed whether or not decoding succeeds. requestLayout makes onMeasure
        // size the view for the new movie; if decoding yields null, the view measures to its
        // minimum size and draws nothing.
        InputStream is = getResources().openRawResource(mMovieResourceId);
        try {
            movie = Movie.decodeStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
        requestLayout();
    }

    public int getGifResource() {
        return mMovieResourceId;
    }

    /**
     * 恢复播放
     */
    public void play() {
        if (mPaused) {
            mPaused = false;
            // Backdates the start by the time already shown, so playback resumes at the paused
            // frame. Paused at 700 ms and resumed at uptime 10000, the start becomes 9300.
            mMovieStart = (android.os.SystemClock.uptimeMillis() - mCurrentAnimationTime);

            invalidate();


        }
    }

    /**
     * 暂停图片的显示
     */
    public void pause() {
        if (!mPaused) {
            mPaused = true;
            invalidate();


        }
    }

    /**
     * 判断是否为停状态
     */
    public boolean isPaused() {
        return mPaused;
    }

    /**
     * 判断是否为播放状态
     */
    public boolean isPlaying() {
        return !mPaused;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();

            // An UNSPECIFIED measure mode falls back to the movie's own size, giving a scale of 1
            // on that axis.
            int maximumWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? movieWidth : MeasureSpec.getSize(widthMeasureSpec);

            float scaleW = (float) maximumWidth / (float) movieWidth;
            this.scaleW = scaleW;
            int maximumHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? movieHeight : MeasureSpec.getSize(heightMeasureSpec);

            float scaleH = (float) maximumHeight / (float) movieHeight;
            mScale = Math.min(scaleH, scaleW);
            this.scaleH = scaleH;

            // A 200x100 movie given 400x400 gets scaleW 2 and scaleH 4, so it stretches to
            // 400x400. With FIT_CENTER both scales become 2 and the view measures 400x200.
            if (FIT_CENTER == scaleType) {
                this.scaleW = mScale;
                this.scaleH = mScale;
            }
            mMeasuredMovieWidth = (int) (movieWidth * this.scaleW);
            mMeasuredMovieHeight = (int) (movieHeight * this.scaleH);
            setMeasuredDimension(mMeasuredMovieWidth, mMeasuredMovieHeight);
        } else {
            setMeasuredDimension(getSuggestedMinimumWidth(),
                    getSuggestedMinimumHeight());
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Offsets that centre the scaled movie when the view ends up larger than it.
        mLeft = (getWidth() - mMeasuredMovieWidth) / 2.0f;
        mTop = (getHeight() - mMeasuredMovieHeight) / 2.0f;
        // Visibility is sampled here and on visibility changes. invalidateView pauses playback
        // when the view was not VISIBLE at the last sample.
        mVisible = getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        mVisible = getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie != null) {
            if (!mPaused) {
                updateAnimationTime();
                drawMovieFrame(canvas);
                // Requests the next frame, so the view keeps redrawing while it plays.
                invalidateView();

            } else {
                // While paused, the frame at mCurrentAnimationTime is redrawn unchanged and no new
                // frame is requested.
                drawMovieFrame(canvas);
            }
        }
    }

    private void invalidateView() {
        // When the view is visible and playing, the next frame is requested, on the animation tick
        // from API 16. Otherwise playback pauses and drawing stops until play() is called.
        if (mVisible && !mPaused) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.postInvalidateOnAnimation();
            } else {
                invalidate();
            }

            play();
        } else {
            pause();

        }
    }

    /**
     * 通过每次调用每一帧绘制的时候都刷新时间，也就实现了要显示图片的动画了
     */
    private void updateAnimationTime() {
        long now = android.os.SystemClock.uptimeMillis();
        // A zero start means no frame has been timed yet, so timing begins now.
        if (mMovieStart == 0) {
            mMovieStart = now;
        }
        int dur = movie.duration();
        // A movie that reports a duration of 0 is timed as 1000 ms.
        if (dur == 0) {
            dur = DEFAULT_MOVIE_VIEW_DURATION;
        }
        if (now - mMovieStart >= dur) {
            // In one-shot mode, once a full duration has passed, the view pauses and keeps the
            // previous frame time instead of wrapping.
            if (mOneShot) {
                mPaused = true;
                return;
            }
        }
        // Looping uses elapsed time modulo the duration: 1900 ms into an 800 ms movie shows the
        // frame at 300 ms.
        mCurrentAnimationTime = (int) ((now - mMovieStart) % dur);
    }

    private void drawMovieFrame(Canvas canvas) {
        movie.setTime(mCurrentAnimationTime);
        canvas.save();
        // Because the canvas is scaled, the centring offsets are divided by the scale so the movie
        // lands at mLeft and mTop in view pixels.
        canvas.scale(scaleW, scaleH);

        movie.draw(canvas, mLeft / scaleW, mTop / scaleH);
        canvas.restore();
    }

    public int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 设置是否只播放一次
     */
    public void setOnShot(boolean bool) {
        this.mOneShot = bool;
    }
}
