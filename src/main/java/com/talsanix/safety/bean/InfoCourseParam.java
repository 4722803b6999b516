/*
 * Gathers a list of category ids plus current and size integers, all set through setters and never
 * read back within this class; both integers stay 0 unless set.
 */
package com.talsanix.safety.bean;

import java.util.List;

public class InfoCourseParam {

    private List<String> categoryIds;
    private int current;
    private int size;

    public void setCategoryIds(List<String> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
