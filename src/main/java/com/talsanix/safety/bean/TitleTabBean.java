/*
 * A tab given an integer type and a name at construction; afterwards only its selected flag
 * changes, starting false, and callers must clear it on the other tabs themselves.
 */
package com.talsanix.safety.bean;

public class TitleTabBean {

    private int type;
    private String name;
    private boolean selected;

    public TitleTabBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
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
