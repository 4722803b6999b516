/*
 * Draws five stars and fills them up to the current rating, with a fraction filling part of one
 * star. Measuring asks for a fixed size per star, drawing splits the content width into five equal
 * cells, and touch maps a cell back to a whole-star rating through the same cell width. The rating
 * can come from the layout attribute, from setRating or from touch, and the touch and setRating
 * paths clamp it to 0 to 5. Each star is rebuilt into one shared Path just before it is drawn.
 */
package com.talsanix.safety.widget.ratingstar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五角星评分控件: five stars filled up to the rating (0-5, fractions fill part of a star).
 * A touch sets the rating in whole stars only when the layout makes the view clickable
 * (android:clickable="true") or sets rsv_enableSelectRating="true"; list rows only show a score.
 */
public class RatingStarView extends View {
    /**
     * Sets the number of cells in measuring, drawing and touch, and the upper bound of the rating.
     */
    private static final int STAR_NUM = 5;

    /**
     * Paints the whole star first; fullPaint is then drawn over it, clipped to the filled part.
     */
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every star: buildStar resets it, and onDraw draws it before building the next
     * star.
     */
    private final Path starPath = new Path();
    private float rating;
    private boolean enableSelectRating;

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(Color.parseColor("#E0E0E0"));
        fullPaint.setColor(Color.parseColor("#FFC407"));
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("rsv_enableSelectRating".equals(name)) {
                    // Attributes are matched by name, so the view needs no styleable declaration.
                    // A rating read here skips setRating's clamp, but onDraw clamps each star's
                    // fill, so a value such as 7 still draws as five full stars.
                    enableSelectRating = attrs.getAttributeBooleanValue(i, false);
                } else if ("rsv_rating".equals(name)) {
                    rating = attrs.getAttributeFloatValue(i, 0f);
                }
            }
        }
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        // Out-of-range values are clamped, so 7 becomes 5 and -1 becomes 0, and invalidate makes
        // onDraw show the new value.
        this.rating = Math.max(0f, Math.min(STAR_NUM, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int star = (int) (14 * density);
        int margin = (int) (3 * density);
        // At density 2 a star is 28 px and a gap is 6 px, so the wanted width is 5×28 + 4×6 = 164
        // px plus padding; resolveSize lets an exact or tighter parent size win.
        int w = STAR_NUM * star + (STAR_NUM - 1) * margin + getPaddingLeft() + getPaddingRight();
        int h = star + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    /**
     * Each star gets one fifth of the content width; the star is as large as that cell allows.
     */
    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_NUM;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellWidth();
        float contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        // Stars take 85% of a cell so neighbours keep a gap, and they never exceed the content
        // height: a 500×100 view gives 100 px cells and 85 px stars.
        float size = Math.min(cell * 0.85f, contentH);
        float cy = getPaddingTop() + contentH / 2f;
        for (int i = 0; i < STAR_NUM; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            buildStar(cx, cy, size / 2f);
            canvas.drawPath(starPath, emptyPaint);
            // With rating 3.5, stars 0 to 2 get fill 1, star 3 gets 0.5 (left half), and star 4
            // gets 0 and stays empty.
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                canvas.save();
                // The clip runs from the left edge of the star's square to a fraction of its
                // width, so partial stars fill from left to right.
                canvas.clipRect(cx - size / 2f, cy - size / 2f, cx - size / 2f + size * fill, cy + size / 2f);
                canvas.drawPath(starPath, fullPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        // Ten points 36° apart alternate between the outer and inner radius, starting at the top
        // (-90°).
        float inner = outer * 0.382f;
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            // The outer points reach from 1.0·outer above the centre to about 0.81·outer below it,
            // so shifting down by 0.1·outer roughly centres the star vertically.
            float y = cy + (float) (r * Math.sin(angle)) + outer * 0.1f;
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With neither flag set, or when the view is disabled, touches get the default View
        // handling and the rating does not change.
        if (!(enableSelectRating || isClickable()) || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the gesture, so a drag across the stars
                // keeps updating the rating.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float cell = cellWidth();
                if (cell > 0) {
                    // Touching anywhere in a star's cell selects that many whole stars (at least one).
                    int stars = (int) Math.ceil((event.getX() - getPaddingLeft()) / cell);
                    // In a 500 px wide view a touch at x = 350 gives ceil(3.5) = 4 stars; x = 0
                    // gives 0, which is raised to 1, and a touch past the last cell is capped at
                    // 5.
                    setRating(Math.max(1, Math.min(STAR_NUM, stars)));
                }
                return true;
            default:
                // Other actions are consumed too, so the view keeps receiving the rest of the
                // gesture.
                return true;
        }
    }
}
