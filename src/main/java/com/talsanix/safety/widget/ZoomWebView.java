/*
 * A WebView that scales itself with pinch gestures and can set the page body's font size by
 * running script. Touch events go to a ScaleGestureDetector first and then to the WebView, so
 * scrolling and taps keep working. The WebView's own zoom is turned off, and the running pinch
 * scale is applied to the whole view. The text scale is separate from the pinch scale and changes
 * only through setInitialTextScale.
 */
package com.talsanix.safety.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Locale;

public class ZoomWebView extends WebView
{
    private static final float SCALE_FACTOR = 0.1f;
    private static final float MIN_TEXT_SCALE = 0.5f;
    private static final float MAX_TEXT_SCALE = 2.0f;

    private float scaleFactor = 1f;

    private ScaleGestureDetector mScaleDetector;
    private float mTextScale = 1.0f;

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
    {
        @Override
        public boolean onScale(ScaleGestureDetector detector)
        {
            // The pinch scale builds up across gesture steps: 1.0 times a step of 1.2 gives 1.2.
            scaleFactor *= detector.getScaleFactor();
            // Keeps the scale between 0.5 and 5.0, so a product of 6.0 becomes 5.0.
            scaleFactor = Math.max(MIN_TEXT_SCALE, Math.min(scaleFactor, MAX_TEXT_SCALE + 3));

            // Scales the drawn view as a whole; the page layout itself is not reflowed.
            setScaleX(scaleFactor);
            setScaleY(scaleFactor);

            return true;
        }
    }

    public ZoomWebView(Context context)
    {
        this(context, null);
    }

    public ZoomWebView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ZoomWebView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context)
    {
        // Created here because onTouchEvent uses the detector on every event.
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        WebSettings settings = getSettings();
        // Needed because updateTextScale works by running a javascript: URL.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // The detector's result is ignored, so the WebView still gets every event.
        mScaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private void updateTextScale()
    {
        // Locale.US keeps a dot as the decimal mark, so 1.25 gives "125.0%"; %% writes a literal
        // percent sign.
        String javascript = String.format(Locale.US,
                "javascript:(function() { " +
                        "var body = document.body; " +
                        "if (body) { body.style.fontSize = \"%.1f%%\"; } " +
                        "})()",
                mTextScale * 100
        );
        // Runs in the loaded page; if the page has no body yet, nothing changes.
        loadUrl(javascript);
    }

    /**
     * Applies the value as given, with no clamping: 1.5 sets the body to 150.0%.
     */
    public void setInitialTextScale(float scale)
    {
        mTextScale = scale;
        updateTextScale();
    }

    /**
     * Returns the last text scale that was set, not the pinch scale.
     */
    public float getTextScale()
    {
        return mTextScale;
    }
}
