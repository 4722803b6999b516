/*
 * Named group with a list of ChildrenBean children, each with id, name and a mutable selected
 * flag. ExamMakeParam takes a list of these children as its users.
 */
package com.talsanix.safety.bean;

import java.io.Serializable;
import java.util.List;

public class EnterpriseBean {

    private String enName;
    private List<ChildrenBean> children;

    public String getEnName() {
        return enName;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * Serializable while EnterpriseBean is not, so a child can be serialized on its own but the
     * enclosing bean cannot.
     */
    public static class ChildrenBean implements Serializable {

        private String id;
        private String name;
        private boolean selected;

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
}
