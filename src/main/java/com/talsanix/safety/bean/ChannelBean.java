/*
 * Channel entry with id, name, an int type, nested sub-channels and two UI flags, homeChoosed and
 * select. The two-argument constructor sets only id and name, leaving categoryType 0,
 * subsetChannels null and both flags false.
 */
package com.talsanix.safety.bean;

import java.util.List;

public class ChannelBean {

    private String categoryId;
    private String categoryName;
    private int categoryType;
    /**
     * Has a getter but no setter, so code here never fills it; objects built with either
     * constructor keep it null.
     */
    private List<subChannelBean> subsetChannels;
    private boolean homeChoosed;
    private boolean select;

    public ChannelBean() {
    }

    public ChannelBean(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public List<subChannelBean> getSubsetChannels() {
        return subsetChannels;
    }

    public boolean isHomeChoosed() {
        return homeChoosed;
    }

    public void setHomeChoosed(boolean homeChoosed) {
        this.homeChoosed = homeChoosed;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Sub-channel with its own id, id list, name, type and select flag; the lowercase name is used
     * as declared.
     */
    public static class subChannelBean {

        private String categoryId;
        private List<String> categoryIds;
        private String categoryName;
        private int categoryType;
        private boolean select;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public List<String> getCategoryIds() {
            return categoryIds;
        }

        public void setCategoryIds(List<String> categoryIds) {
            this.categoryIds = categoryIds;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        /**
         * Write-only: no getter reads categoryType back from a sub-channel.
         */
        public void setCategoryType(int categoryType) {
            this.categoryType = categoryType;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
