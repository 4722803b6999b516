/*
 * Holds the detail of one information item: id, title, text, source, creation time and a URL, plus
 * an isEnd integer. Every field is read-only here, so the integer stays 0 and the strings null
 * unless filled from outside.
 */
package com.talsanix.safety.bean;

public class InfoDetailBean {

    private String createTime;
    private String id;
    private String informationUrl;
    private int isEnd;
    private String source;
    private String text;
    private String title;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getInformationUrl() {
        return informationUrl;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public String getSource() {
        return source;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }
}
