/*
 * Shows a small playback panel as a system overlay window that sits against the right edge of the
 * screen and can be dragged up and down. show() adds the window and starts a five-second
 * countdown; when the countdown finishes with no drag in progress, the panel slides right until
 * only the pull-out tab is left on screen. Tapping the tab slides the panel back and restarts the
 * countdown, and a fast rightward swipe folds it at once. Button taps go out through
 * OnPlayClickListener, while callers push the title, times and play state in through the setters.
 * The click handlers, the timer and the touch code all read and write isShowing, isAdded, isFold
 * and isDrag to keep these paths consistent.
 */
package com.talsanix.safety.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsanix.safety.R;

public class FloatingView extends FrameLayout {

    private static final String TAG = "FloatingView";
    private View floatView;
    private ImageView iv_play;
    private TextView tv_title;
    private TextView tv_time;
    private TextView tv_total_time;
    /**
     * Receives play, close and open-player events. It may stay null, and every call site checks
     * for that.
     */
    private OnPlayClickListener onPlayClickListener;

    private Context mContext;

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayoutParams;
    private GestureDetector mGesture;
    private DisplayMetrics mDisplayMetrics;
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Set by show() and visible(), and cleared by hidden(), remove() and the close button. The
     * countdown only folds the panel while this is true.
     */
    private boolean isShowing;
    /**
     * True while the window is attached to the WindowManager, so show() calls addView only once
     * and remove() detaches only an attached window.
     */
    private boolean isAdded;

    private CountDownTimer countDownTimer;
    /**
     * Touch position inside the panel at ACTION_DOWN. It is used only to measure the
     * MINIMUM_OFFSET threshold in onInterceptTouchEvent.
     */
    private int interceptX = 0;
    private int interceptY = 0;
    /**
     * Down point inside the panel (downX/downY) and on screen (downRawX/downRawY). Both touch
     * callbacks set it, because when the down lands on a clickable child, onTouchEvent only starts
     * receiving events after interception and never sees that ACTION_DOWN.
     */
    private int downX;
    private int downY;
    private int downRawX;
    private int downRawY;
    private int viewWidth;

    /**
     * Stays false until the first ACTION_MOVE reaches onTouchEvent. That first move only arms
     * dragging, and later moves reposition the window. The countdown also reads this flag to hold
     * off folding.
     */
    private boolean isDrag;
    private boolean isPlaying;
    private int inMovingX = 0;
    private int inMovingY = 0;
    /**
     * True while the panel sits folded past the right edge with only the pull-out tab visible. The
     * swipe and timer paths check it so a second fold is not started.
     */
    private boolean isFold = false;


    private ImageView iv_close;
    private ImageView pull_out;
    private LinearLayout content_layout;

    /**
     * Collects every event passed to onTouchEvent so that ACTION_UP can read the horizontal fling
     * speed.
     */
    private VelocityTracker mVelocityTracker = null;

    public FloatingView(Context context) {
        this(context, null);
    }

    public FloatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // inflate attaches the layout to this view and returns the root, so floatView is this
        // FrameLayout itself. It is the view that gets added to the WindowManager and whose
        // measured width the fold animations use.
        floatView = inflate(context, R.layout.layout_audio_play_float_window, this);
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mDisplayMetrics = new DisplayMetrics();
        // Display metrics are read before initLayoutParams runs, because the starting y there is
        // taken from the display height.
        mWindowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);
        mScreenWidth = mWindowManager.getDefaultDisplay().getWidth();
        mScreenHeight = mWindowManager.getDefaultDisplay().getHeight();
        initView();
        initLayoutParams();
        initTimer();
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    private void initView() {
        pull_out = floatView.findViewById(R.id.pull_out);
        iv_play = floatView.findViewById(R.id.iv_play);
        tv_title = floatView.findViewById(R.id.tv_title);
        tv_time = floatView.findViewById(R.id.tv_time);
        tv_total_time = floatView.findViewById(R.id.tv_total_time);
        content_layout = floatView.findViewById(R.id.content_layout);
        iv_close = floatView.findViewById(R.id.iv_close);
        pull_out.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unfolds the panel by animating the window's x from the folded offset back to 0.
                // For a 600 px panel with a 60 px tab, x runs from -540 to 0 over 300 ms.
                final int translationX = pull_out.getMeasuredWidth();

                ValueAnimator valueAnimator = ValueAnimator.ofInt(-getMeasuredWidth() + translationX, 0);
                valueAnimator.setDuration(300);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        Integer value = (Integer) animator.getAnimatedValue();
                        mLayoutParams.x = value;
                        // The overlay's position lives in mLayoutParams, so each animation frame
                        // writes the new x there and pushes it with updateViewLayout.
                        mWindowManager.updateViewLayout(floatView, mLayoutParams);
                    }
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The tab is hidden and the play button shown as soon as sliding starts.
                        // The fold animations swap them the other way, but only when they end.
                        pull_out.setVisibility(View.INVISIBLE);
                        iv_play.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Restarting the countdown here means the panel folds itself again five
                        // seconds after it is opened, unless a drag is active at that point.
                        countDownTimer.start();
                        isFold = false;
                    }
                });

                valueAnimator.setInterpolator(new AccelerateInterpolator());
                valueAnimator.start();
            }
        });

        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener hears onClose first. Then the time labels reset to 00:00, the
                // window is detached with isAdded cleared so a later show() adds it again, and the
                // countdown is cancelled.
                if (onPlayClickListener != null) {
                    onPlayClickListener.onClose();
                }
                tv_time.setText("00:00");
                tv_total_time.setText("00:00");
                mWindowManager.removeView(floatView);
                isAdded = false;
                countDownTimer.cancel();
                isShowing = false;
            }
        });
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The local flag and icon flip first, so the listener receives the state that was
                // just switched to.
                if (isPlaying) {
                    iv_play.setImageResource(R.mipmap.play_icon);
                    isPlaying = false;
                } else {
                    iv_play.setImageResource(R.mipmap.pause_icon);
                    isPlaying = true;
                }
                if (onPlayClickListener != null) {
                    onPlayClickListener.onPlay(isPlaying);
                }
            }
        });
        content_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on content_layout asks the listener to open the player screen.
                if (onPlayClickListener != null) {
                    onPlayClickListener.jumpPlayAct();
                }
            }
        });
    }

    private void initLayoutParams() {
        mLayoutParams = new WindowManager.LayoutParams();
        // NOT_FOCUSABLE and NOT_TOUCH_MODAL leave key input, and touches outside the panel, to the
        // windows behind it. LAYOUT_NO_LIMITS lets the window extend past the screen edge, which
        // folding relies on when x goes negative.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // With RIGHT gravity, x counts inward from the right edge: 0 is flush right, and a
        // negative x pushes the window off screen to the right.
        mLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        mLayoutParams.format = PixelFormat.RGBA_8888;
        // From Android 8.0 overlay windows must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        mLayoutParams.dimAmount = 0.0f;
        mLayoutParams.alpha = 1f;
        mLayoutParams.x = 0;
        // The panel starts flush right, with its top edge at half the display height.
        mLayoutParams.y = mDisplayMetrics.heightPixels / 2;
    }

    /**
     * Pixels a finger may move from its down point, on either axis, before the panel takes the
     * gesture away from its child views.
     */
    private static final int MINIMUM_OFFSET = 5;

    private void initTimer() {
        // A five-second countdown with one-second ticks. Any tick that sees a drag in progress
        // cancels it, so a drag stops the scheduled fold.
        countDownTimer = new CountDownTimer(5 * 1000, 1 * 1000) {
            @Override
            public void onTick(long l) {
                if (isDrag) {
                    timeCancel();
                }
            }

            @Override
            public void onFinish() {
                System.out.println("倒计时完成");
                if (!isDrag) {
                    // Folds only when no drag is active, the panel is not already folded and it is
                    // showing. When a drag is active, the timer is simply cancelled.
                    if (!isFold && isShowing) {
                        final int translationX = pull_out.getMeasuredWidth();

                        // Slides x from 0 to -(panel width - tab width) over 200 ms, leaving only
                        // the tab on screen. The tab and play button swap visibility when the
                        // slide ends.
                        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, -getMeasuredWidth() + translationX);
                        valueAnimator.setDuration(200);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animator) {
                                Integer value = (Integer) animator.getAnimatedValue();
                                mLayoutParams.x = value;
                                mWindowManager.updateViewLayout(floatView, mLayoutParams);
                            }
                        });
                        valueAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                pull_out.setVisibility(View.VISIBLE);
                                iv_play.setVisibility(View.INVISIBLE);
                                isFold = true;
                            }
                        });

                        valueAnimator.setInterpolator(new AccelerateInterpolator());
                        valueAnimator.start();
                    }
                } else {
                    timeCancel();
                }
            }
        };
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Taps still reach the child buttons; the panel takes the gesture once it moves more than
        // MINIMUM_OFFSET px. For example, a down at (20, 40) followed by a move to (27, 41)
        // differs by 7 px in x, so from then on the events go to onTouchEvent.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                interceptX = (int) event.getX();
                interceptY = (int) event.getY();
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                downX = (int) event.getX();
                downY = (int) event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - interceptX) > MINIMUM_OFFSET || Math.abs(event.getY() - interceptY) > MINIMUM_OFFSET)
                    return true;
                else
                    return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event that reaches this method feeds the velocity tracker, so the speed read at
        // ACTION_UP reflects the whole drag.
        mVelocityTracker.addMovement(event);
        int newState = event.getAction();
        switch (newState) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                inMovingX = (int) event.getRawX();
                inMovingY = (int) event.getRawY();
                // The first move after a down only sets isDrag below; the window starts moving on
                // later moves.
                if (isDrag) {
                    if (Math.abs(event.getRawY() - downRawY) > 0) {
                        int screenY = mDisplayMetrics.heightPixels / 2;
                        // Window top = finger's screen y minus the finger's offset inside the
                        // panel, which keeps the grabbed point under the finger. For example, rawY
                        // 500 with downY 30 gives y 470.
                        int y = inMovingY - downY;
                        // y is kept at or below the status bar and about 80 px above the bottom.
                        // With a 72 px status bar, y 40 becomes 72.
                        if (y < getStatusBarHeight()) {
                            y = getStatusBarHeight();
                        } else if (y > mScreenHeight - getHeight() - 80) {
                            y = mDisplayMetrics.heightPixels - getHeight() - 80;
                        } else {
                            y = inMovingY - downY;
                        }
                        mLayoutParams.y = y;
                        mWindowManager.updateViewLayout(floatView, mLayoutParams);
                    }
                }
                isDrag = true;
                break;
            case MotionEvent.ACTION_UP:
                if (isDrag) {
                    System.out.println("抬起手时速度" + getTouchVelocityX());

                    // A swipe folds the panel only when it is unfolded, the finger ends more than
                    // 50 px right of its down point, and the horizontal speed exceeds 400 px/s. A
                    // shorter or slower release leaves it in place.
                    if (!isFold && (event.getRawX() - downRawX) > 50 && getTouchVelocityX() > 400) {
                        final int translationX = pull_out.getMeasuredWidth();

                        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, -getMeasuredWidth() + translationX);
                        valueAnimator.setDuration(300);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animator) {
                                Integer value = (Integer) animator.getAnimatedValue();
                                mLayoutParams.x = value;
                                mWindowManager.updateViewLayout(floatView, mLayoutParams);
                            }
                        });
                        valueAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                pull_out.setVisibility(View.VISIBLE);
                                iv_play.setVisibility(View.INVISIBLE);
                                isFold = true;
                            }
                        });

                        valueAnimator.setInterpolator(new AccelerateInterpolator());
                        valueAnimator.start();
                    }
                }
                isDrag = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the collected movement history.
                mVelocityTracker.clear();
                break;
        }
        return super.onTouchEvent(event);
    }


    public void show() {
        // Adds the window on the first call, or after remove() or the close button, and makes it
        // visible. Cancelling before start makes the countdown begin again from the full five
        // seconds.
        if (!isShowing()) {
            floatView.setVisibility(VISIBLE);
            if (!isAdded) {
                mWindowManager.addView(floatView, mLayoutParams);
                isAdded = true;
            }
            countDownTimer.cancel();
            countDownTimer.start();
            isShowing = true;
        }
    }

    /**
     * Unlike show(), this never calls addView: it only makes the view visible again and restarts
     * the countdown, as used after hidden().
     */
    public void visible() {
        if (null != floatView)
            floatView.setVisibility(VISIBLE);
        countDownTimer.cancel();
        countDownTimer.start();
        isShowing = true;
    }

    public void hidden() {
        // The window stays attached but GONE, and the countdown stops, so no fold runs while it is
        // hidden.
        isShowing = false;
        if (null != floatView) {
            floatView.setVisibility(GONE);
        }
        timeCancel();
    }

    public boolean isShowing() {
        // Needs both the flag and View.isShown(), so a GONE view reports false even if the flag is
        // still set.
        if (null != floatView && floatView.isShown()) {
            return isShowing;
        } else
            return false;
    }

    private void timeCancel() {
        countDownTimer.cancel();
    }

    private int getTouchVelocityX() {
        if (mVelocityTracker == null) {
            return 0;
        }
        // The 1000 unit gives pixels per second. The sign is dropped, so direction comes only from
        // the raw x distance checked in onTouchEvent.
        mVelocityTracker.computeCurrentVelocity(1000);
        int xV = (int) mVelocityTracker.getXVelocity();
        return Math.abs(xV);
    }

    /**
     * Removes the window only while it is added, so calling it before show() does nothing.
     */
    public void remove() {
        if (isAdded) {
            mWindowManager.removeView(floatView);
            isAdded = false;
            isShowing = false;
            timeCancel();
        }
    }

    public void setTimeStr(String time) {
        tv_time.setText(time);
    }

    public void setTotalTimeStr(String totalTime) {
        tv_total_time.setText(totalTime);
    }

    public void setTitleStr(String string) {
        tv_title.setText(string);
    }

    public void pauseState() {
        // pauseState and playState change only the icon and flag, without calling the listener, so
        // the player can sync the button to its own state.
        iv_play.setImageResource(R.mipmap.play_icon);
        isPlaying = false;
    }

    public void playState() {
        iv_play.setImageResource(R.mipmap.pause_icon);
        isPlaying = true;
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension and returns 0 when that resource is
        // not found.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }

    public interface OnPlayClickListener {
        void onPlay(boolean isPlaying);

        void onClose();

        void jumpPlayAct();
    }
}
