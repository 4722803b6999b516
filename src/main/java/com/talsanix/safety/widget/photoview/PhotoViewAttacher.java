/*
 * Three matrices set where the picture is placed. baseMatrix fits the drawable into the view's
 * content area, suppMatrix holds the user's zoom and pan on top of it, and drawMatrix, base
 * followed by supp, is what the ImageView draws with. Gesture callbacks change only suppMatrix and
 * then call apply, which pulls the picture back against the view's edges and pushes the result to
 * the view. update rebuilds baseMatrix and clears suppMatrix; PhotoView calls it for a new
 * drawable, and onLayoutChange calls it for a new size.
 */
package com.talsanix.safety.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Zoom for an ImageView: the picture starts fitted and centred; pinch zooms (1x-4x), a double tap
 * toggles 1x / 2.5x at the tap, a drag pans a zoomed picture, and a single tap reports
 * OnPhotoTapListener with the tap's place on the picture (0-1 on each axis).
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    /**
     * Its x scale is the zoom level that getScale reads: 1 means fitted.
     */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnPhotoTapListener onPhotoTapListener;

    PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the new zoom into 1x-4x, then scales by the ratio around the pinch
                // centre. Example: at 3.5x a factor of 1.2 would give 4.2, clamped to 4, so the
                // ratio is 4 / 3.5. At 4x any further spread gives a ratio of 1.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Panning pauses during a pinch, so the two gestures do not both move the picture.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // dx and dy are how far the finger scrolled (old minus new), so the picture moves
                // by their negative and follows the finger.
                suppMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Below 2.5x (with a small tolerance) it zooms to 2.5x; otherwise it returns to
                // 1x. At 1.8x the ratio is 2.5 / 1.8; at 3x it is 1 / 3.
                float target = scale < DOUBLE_TAP_SCALE - 0.01f ? DOUBLE_TAP_SCALE : 1f;
                suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onPhotoTapListener != null) {
                    RectF r = displayRect();
                    // These are fractions of the shown picture's size. A tap on the empty band
                    // beside a fitted picture gives a value below 0 or above 1; with no picture
                    // the result is 0.
                    float x = r != null && r.width() > 0 ? (e.getX() - r.left) / r.width() : 0f;
                    float y = r != null && r.height() > 0 ? (e.getY() - r.top) / r.height() : 0f;
                    onPhotoTapListener.onPhotoTap(imageView, x, y);
                }
                return true;
            }
        });
    }

    void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
    }

    /**
     * A new drawable or size starts again from the fitted picture.
     */
    void update() {
        Drawable d = imageView.getDrawable();
        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        // With no drawable, a drawable without size, or a view not yet laid out, baseMatrix stays
        // the identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && vw > 0 && vh > 0) {
            // CENTER keeps the aspect ratio. A 1000x500 picture in a 500x500 area is scaled by 0.5
            // to 500x250 and moved down 125.
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private float getScale() {
        float[] v = new float[9];
        suppMatrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    private RectF displayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        // drawMatrix and rect are shared fields, so the next call overwrites the returned rect.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Keeps the picture over the view: centred on an axis where it is smaller, edge to edge otherwise.
     */
    private void apply() {
        RectF r = displayRect();
        if (r != null) {
            int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            int vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            float dx = 0;
            float dy = 0;
            // Example: in a view 500 wide, a picture 1000 wide with its left at 50 gets dx = -50,
            // closing the gap. A picture 400 wide with its left at 20 gets dx = 50 - 20 = 30,
            // which centres it.
            if (r.width() <= vw) {
                dx = (vw - r.width()) / 2 - r.left;
            } else if (r.left > 0) {
                dx = -r.left;
            } else if (r.right < vw) {
                dx = vw - r.right;
            }
            if (r.height() <= vh) {
                dy = (vh - r.height()) / 2 - r.top;
            } else if (r.top > 0) {
                dy = -r.top;
            } else if (r.bottom < vh) {
                dy = vh - r.bottom;
            }
            // The correction goes into suppMatrix, so later gestures start from the corrected
            // position.
            suppMatrix.postTranslate(dx, dy);
        }
        // drawMatrix is rebuilt after the correction, since displayRect built it from the
        // uncorrected suppMatrix.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewParent parent = v.getParent();
        if (parent != null) {
            // While zoomed the picture keeps the drag; at 1x a pager may take the swipe.
            parent.requestDisallowInterceptTouchEvent(getScale() > 1.01f || event.getPointerCount() > 1);
        }
        // The scale detector sees each event first, so onScroll can tell that a pinch is in
        // progress.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a size change resets the zoom; moving the view keeps it.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
