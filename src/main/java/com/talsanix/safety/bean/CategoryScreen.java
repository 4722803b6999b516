/*
 * Filter option whose id and name are fixed at construction; only the selected flag can change
 * afterwards, and it starts false.
 */
package com.talsanix.safety.bean;

public class CategoryScreen {

    private String id;
    private String name;
    private boolean selected;

    public CategoryScreen(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
