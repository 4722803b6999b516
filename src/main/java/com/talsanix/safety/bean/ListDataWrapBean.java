/*
 * Generic wrapper of a list of records of type T plus a total count, both read-only.
 */
package com.talsanix.safety.bean;

import java.util.List;

public class ListDataWrapBean<T> {

    private List<T> records;
    private int total;

    public List<T> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
