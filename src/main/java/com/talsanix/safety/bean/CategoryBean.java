/*
 * Two-level category tree: each top category holds a list of SecondWrapBean entries, and both
 * levels carry a mutable selected flag for choice state. Both implement Serializable.
 */
package com.talsanix.safety.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryBean implements Serializable {

    private String id;
    private String name;
    /**
     * Null until set, as nothing initialises the list.
     */
    private List<SecondWrapBean> secondary;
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

    public List<SecondWrapBean> getSecondary() {
        return secondary;
    }

    public void setSecondary(List<SecondWrapBean> secondary) {
        this.secondary = secondary;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Also Serializable; without it, serializing a CategoryBean with a non-empty secondary list
     * would fail with NotSerializableException.
     */
    public static class SecondWrapBean implements Serializable {

        private String id;
        private String name;
        /**
         * A list of ids held beside the single id; neither is derived from the other here.
         */
        private List<String> ids;
        /**
         * A flag kept separately from selected; setting one does not change the other.
         */
        private boolean all;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getIds() {
            return ids;
        }

        public void setIds(List<String> ids) {
            this.ids = ids;
        }

        public boolean isAll() {
            return all;
        }

        public void setAll(boolean all) {
            this.all = all;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
