package com.talsanix.safety.widget.calendar.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.Date;

/**
 * Day cells of a CalendarViewPager: getView makes a cell, bindView fills it for a date in a
 * DateState. notifyDataSetChanged has the calendar build and bind its cells again.
 */
public abstract class BaseItemAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public BaseItemAdapter(Context context) {
    }

    public abstract View getView(int position, View convertView, ViewGroup parent);

    public abstract void bindView(Date date, View itemView, @DateState int state);

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }
}
