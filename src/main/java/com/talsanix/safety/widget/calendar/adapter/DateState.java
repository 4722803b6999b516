/*
 * Int constants for a calendar cell's state; their annotation is kept only in source.
 */
package com.talsanix.safety.widget.calendar.adapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.SOURCE)
public @interface DateState {
    /**
     * 正常状态
     */
    int STATE_NORMAL = 0;
    /**
     * 已选择状态
     */
    int STATE_SELECT = 1;
    /**
     * 今天状态
     */
    int STATE_TODAY = 2;
}
