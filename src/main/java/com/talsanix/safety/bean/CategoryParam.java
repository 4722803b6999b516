/*
 * Write-only query parameters: one first-level category id, a list of second-level ids, and paging
 * and sort values. current, size and sort are strings, so page numbers are passed as text. No
 * getters exist, so the class never reads them back.
 */
package com.talsanix.safety.bean;

import java.util.List;

public class CategoryParam {

    private String categoryId1;
    private List<String> categoryId2;
    private String current;
    private String size;
    private String sort;

    public void setCategoryId1(String categoryId1) {
        this.categoryId1 = categoryId1;
    }

    public void setCategoryId2(List<String> categoryId2) {
        this.categoryId2 = categoryId2;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
