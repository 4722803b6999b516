// Stand-in for IndicatorView (com.zhpan.indicator), not served by the registry: one dot per page of
// a ViewPager, the current page's dot in the checked colour.
package com.zhpan.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class IndicatorView extends View {

    /** setIndicatorStyle: 0 draws round dots, any other value rounded bars. */
    private int indicatorStyle;
    /** setSlideMode: 0 jumps to the new page, any other value follows the swipe. */
    private int slideMode;
    private int normalColor = Color.parseColor("#DDDDDD");
    private int checkedColor = Color.parseColor("#2D5CC2");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private ViewPager viewPager;
    private PagerAdapter observedAdapter;
    private int current;
    private float offset;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
        return this;
    }

    public IndicatorView setSlideMode(int slideMode) {
        this.slideMode = slideMode;
        return this;
    }

    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        invalidate();
        return this;
    }

    /**
     * Only a ViewPager is accepted here; IndicatorView also takes a ViewPager2.
     */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        current = pager.getCurrentItem();
        observe(pager.getAdapter());
        pager.addOnAdapterChangeListener((vp, oldAdapter, newAdapter) -> observe(newAdapter));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Every non-zero mode just slides the checked item along with the swipe;
                // IndicatorView's worm, scale and colour modes get no stretching, scaling or
                // colour blending here.
                if (slideMode != 0) {
                    current = position;
                    offset = positionOffset;
                    invalidate();
                }
            }

            @Override
            public void onPageSelected(int position) {
                current = position;
                offset = 0;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    private void observe(PagerAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        requestLayout();
        invalidate();
    }

    private int count() {
        return viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
    }

    private float itemWidth() {
        // Sizes are fixed (6dp dots or 12dp bars, 6dp high, 6dp apart), unlike IndicatorView,
        // which sets them through setSliderWidth, setSliderHeight and setSliderGap.
        return (indicatorStyle == 0 ? 6 : 12) * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = count();
        float gap = 6 * density;
        int w = (int) (n * itemWidth() + Math.max(0, n - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int h = (int) (6 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n <= 1) {
            return;
        }
        float gap = 6 * density;
        float iw = itemWidth();
        float ih = 6 * density;
        float total = n * iw + (n - 1) * gap;
        float left = (getWidth() - total) / 2f;
        float top = (getHeight() - ih) / 2f;
        paint.setColor(normalColor);
        for (int i = 0; i < n; i++) {
            drawItem(canvas, left + i * (iw + gap), top, iw, ih);
        }
        paint.setColor(checkedColor);
        float x = left + (Math.min(current, n - 1) + offset) * (iw + gap);
        drawItem(canvas, x, top, iw, ih);
    }

    private void drawItem(Canvas canvas, float x, float y, float w, float h) {
        rect.set(x, y, x + w, y + h);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
    }
}
