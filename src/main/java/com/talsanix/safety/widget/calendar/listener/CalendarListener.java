/*
 * Single-method callback that is given the selected Date.
 */
package com.talsanix.safety.widget.calendar.listener;

import java.util.Date;

public interface CalendarListener {
    void onDateSelected(Date date);
}
