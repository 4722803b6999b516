/*
 * Read-only certificate record: name, number, URL, issuing authority, major, level, and issue,
 * expiration and review times. Every field, times included, is a String, so comparing or sorting
 * by date needs parsing first. There are no setters.
 */
package com.talsanix.safety.bean;

public class CertificateBean {

    private String certificateName;
    private String certificateNo;
    private String certificateUrl;
    private String certifyingAuthority;
    private String major;
    private String level;
    private String issueTime;
    private String expirationTime;
    private String reviewTime;

    public String getCertificateName() {
        return certificateName;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public String getCertifyingAuthority() {
        return certifyingAuthority;
    }

    public String getMajor() {
        return major;
    }

    public String getLevel() {
        return level;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public String getReviewTime() {
        return reviewTime;
    }
}
