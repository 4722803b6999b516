/*
 * Pages through twelve months ending with the current one, each page a MonthPage of
 * DefaultItemAdapter cells. firstMonth holds the first day of the month eleven months back, and
 * page position p shows firstMonth plus p months. livePages lists the pages the ViewPager
 * currently holds, and both an adapter data change and a new selection rebuild each of them
 * completely. The selection lives in selectedDate, starts as now, and is compared by calendar day
 * only. onMeasure turns a non-exact height into the height of the tallest page.
 */
package com.talsanix.safety.widget.calendar.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talsanix.safety.bean.DailyIntegralBean;
import com.talsanix.safety.widget.calendar.adapter.DateState;
import com.talsanix.safety.widget.calendar.adapter.DefaultItemAdapter;
import com.talsanix.safety.widget.calendar.listener.CalendarListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 积分日历: one page per month (the last twelve months, opening on this month), Sunday-first week
 * rows of DefaultItemAdapter cells showing each day's points. Today starts selected; tapping a day
 * up to today selects it and reports it to the CalendarListener. Later days can't be picked.
 */
public class CalendarViewPager extends ViewPager {
    private static final int MONTHS = 12;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final DefaultItemAdapter itemAdapter;
    /**
     * Kept in step by instantiateItem and destroyItem; pages not held are built fresh when the
     * pager instantiates them again.
     */
    private final List<MonthPage> livePages = new ArrayList<>();
    private final Calendar firstMonth = Calendar.getInstance();
    private Date selectedDate = new Date();
    private CalendarListener calendarListener;

    public CalendarViewPager(@NonNull Context context) {
        this(context, null);
    }

    public CalendarViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Midnight of today, moved to day 1 and back eleven months: in month 3 this gives day 1 of
        // month 4 of the previous year.
        firstMonth.setTime(startOfDay(new Date()));
        firstMonth.set(Calendar.DAY_OF_MONTH, 1);
        firstMonth.add(Calendar.MONTH, -(MONTHS - 1));
        itemAdapter = new DefaultItemAdapter(context);
        itemAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                for (MonthPage page : livePages) {
                    page.build();
                }
            }
        });
        setAdapter(new MonthAdapter());
        // Opens on the last page, the current month.
        setCurrentItem(MONTHS - 1, false);
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    public void setDailyIntegralList(List<DailyIntegralBean> dailyIntegralList) {
        itemAdapter.setDailyIntegralList(dailyIntegralList);
    }

    /**
     * With a wrap_content height the pager is as tall as its tallest page.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first super call lets the ViewPager add its pages, after which each child is
        // measured with the pager's width and unlimited height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // The first pass adds the pages (ViewPager populates while measuring).
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // The tallest page's height becomes an exact spec for the final measure pass.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Zeroes the time fields in the default time zone, so sameDay compares calendar days only.
     */
    private static Date startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private static boolean sameDay(Date a, Date b) {
        return startOfDay(a).equals(startOfDay(b));
    }

    private void select(Date date) {
        // Days after today are ignored: no rebuild and no listener call.
        if (startOfDay(date).after(startOfDay(new Date()))) {
            return;
        }
        // Stored with its time of day; every comparison goes through sameDay.
        selectedDate = date;
        for (MonthPage page : livePages) {
            page.build();
        }
        if (calendarListener != null) {
            calendarListener.onDateSelected(date);
        }
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return MONTHS;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Cloned so firstMonth stays unchanged; Calendar.add carries the year, e.g. position
            // 11 from month 4 gives month 3 of the next year.
            Calendar month = (Calendar) firstMonth.clone();
            month.add(Calendar.MONTH, position);
            MonthPage page = new MonthPage(getContext(), month);
            page.build();
            livePages.add(page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Dropped from livePages so a later rebuild skips the destroyed page.
            livePages.remove(object);
            container.removeView((View) object);
        }
    }

    /**
     * A weekday header and the week rows of one month; cells of other months stay empty.
     */
    private class MonthPage extends LinearLayout {
        private final Calendar month;

        MonthPage(Context context, Calendar month) {
            super(context);
            this.month = month;
            setOrientation(VERTICAL);
        }

        /**
         * The adapter fills new cells only, so every (re)bind builds the cells afresh.
         */
        void build() {
            // Everything is removed first, since every rebuild lays out the header and all rows
            // again.
            removeAllViews();
            int pad = (int) (6 * getResources().getDisplayMetrics().density);
            LinearLayout header = new LinearLayout(getContext());
            for (String w : WEEK) {
                TextView tv = new TextView(getContext());
                tv.setText(w);
                tv.setTextSize(12);
                tv.setTextColor(Color.parseColor("#999999"));
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, pad, 0, pad);
                header.addView(tv, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            Calendar day = (Calendar) month.clone();
            // The clone sits on day 1, and Sunday is DAY_OF_WEEK 1, so lead counts empty cells
            // before it: 0 for a Sunday, 6 for a Saturday.
            int lead = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Rounds (lead + days) / 7 up: lead 6 and 31 days give (6 + 31 + 6) / 7 = 6 rows.
            int rows = (lead + days + 6) / 7;
            Date today = new Date();
            for (int r = 0; r < rows; r++) {
                LinearLayout row = new LinearLayout(getContext());
                for (int c = 0; c < 7; c++) {
                    int index = r * 7 + c;
                    // With lead 3, cell index 3 is day 1 and index 2 is day 0, an empty cell.
                    int dayOfMonth = index - lead + 1;
                    View cell;
                    if (dayOfMonth < 1 || dayOfMonth > days) {
                        // A Space takes no height of its own (a plain View takes all it is offered).
                        cell = new Space(getContext());
                    } else {
                        // The one Calendar is moved for each cell, and getTime gives a separate
                        // Date, captured by the click listener below.
                        day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        final Date date = day.getTime();
                        cell = itemAdapter.getView(index, null, row);
                        // Selected wins over today, so today shows as selected while it is the
                        // selection.
                        int state = sameDay(date, selectedDate) ? DateState.STATE_SELECT
                                : sameDay(date, today) ? DateState.STATE_TODAY : DateState.STATE_NORMAL;
                        itemAdapter.bindView(date, cell, state);
                        cell.setOnClickListener(v -> select(date));
                    }
                    // Weight 1 at zero width gives the seven cells of a row equal widths.
                    row.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
                addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
