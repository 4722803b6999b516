/*
 * Keeps one lazily created instance whose getView finds a view inside a cell by id; getInstance
 * ignores the Context it is given.
 */
package com.talsanix.safety.widget.calendar.utils;

import android.content.Context;
import android.view.View;

/**
 * Looks up the views inside a calendar cell.
 */
public class ViewFactory {
    private static ViewFactory instance;

    private ViewFactory() {
    }

    public static synchronized ViewFactory getInstance(Context context) {
        if (instance == null) {
            instance = new ViewFactory();
        }
        return instance;
    }

    public View getView(View itemView, int id) {
        return itemView.findViewById(id);
    }
}
