/*
 * Describes an industry by id and name, with a list of sub-industries that each carry their own
 * selection flag beside the parent's. The parent and each child are marked independently:
 * setSelected on one touches no other, so any rule tying a parent's mark to its children's must be
 * kept by the caller. setChildren replaces the list reference, and getChildren returns null until
 * something sets it.
 */
package com.talsanix.safety.bean;

import java.util.List;

public class IndustryBean {

    private String id;
    private String name;
    private List<SubIndustryBean> children;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SubIndustryBean> getChildren() {
        return children;
    }

    public void setChildren(List<SubIndustryBean> children) {
        this.children = children;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * One sub-industry; unlike the parent, its id and name also have setters.
     */
    public static class SubIndustryBean {

        private String id;
        private String name;
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
