package com.talsanix.safety.bean;

/**
 * An entry of the "mine" page's function grid: its name, its icon and the type the click switches on.
 */
public class ProjectBean {

    private String name;
    private int drawable;
    private int type;

    public ProjectBean(String name, int drawable, int type) {
        this.name = name;
        this.drawable = drawable;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getType() {
        return type;
    }
}
