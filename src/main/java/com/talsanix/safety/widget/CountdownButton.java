package com.talsanix.safety.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时按钮 (the skip button of the flash screen): start(seconds, onFinish) shows the layout's text
 * followed by the seconds left ("跳过 3s"), counts down once a second and runs onFinish at zero.
 * stop() ends it without running onFinish (e.g. when the user skips or the screen closes).
 */
public class CountdownButton extends AppCompatTextView {
    private CharSequence label;
    private int secondsLeft;
    private Runnable onFinish;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                Runnable done = onFinish;
                onFinish = null;
                showSeconds(0);
                if (done != null) {
                    done.run();
                }
            } else {
                showSeconds(secondsLeft);
                postDelayed(this, 1000);
            }
        }
    };

    public CountdownButton(Context context) {
        super(context);
    }

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(int seconds, Runnable onFinish) {
        removeCallbacks(tick);
        if (label == null) {
            label = getText();
        }
        this.onFinish = onFinish;
        secondsLeft = seconds;
        showSeconds(seconds);
        postDelayed(tick, 1000);
    }

    public void stop() {
        onFinish = null;
        removeCallbacks(tick);
    }

    private void showSeconds(int seconds) {
        setText(label == null || label.length() == 0 ? seconds + "s" : label + " " + seconds + "s");
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
