/*
 * Holds one message: a business id, a title, text, a news status, a status type, a
 * certificateExist value and a creation time. Every field is a read-only string, including the
 * status and certificateExist values, so callers must compare them as text.
 */
package com.talsanix.safety.bean;

public class MessageBean {

    private String businessId;
    private String newsTitle;
    private String newsText;
    private String newsStatus;
    private String statusType;
    private String certificateExist;
    private String createTime;

    public String getBusinessId() {
        return businessId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsText() {
        return newsText;
    }

    public String getNewsStatus() {
        return newsStatus;
    }

    public String getStatusType() {
        return statusType;
    }

    public String getCertificateExist() {
        return certificateExist;
    }

    public String getCreateTime() {
        return createTime;
    }
}
