/*
 * Describes an information channel by category id and name, with the titles listed under it and a
 * selection flag. Only the flag can change here; it starts false, and nothing couples it to other
 * channels' flags.
 */
package com.talsanix.safety.bean;

import java.util.List;

public class InfoChannelBean {

    private String categoryId;
    private String categoryName;
    private List<TitleBean> titleList;
    private boolean selected;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<TitleBean> getTitleList() {
        return titleList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * One title under the channel, holding its id, title text and creation time, all read-only.
     */
    public static class TitleBean {

        private String createTime;
        private String id;
        private String title;

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
