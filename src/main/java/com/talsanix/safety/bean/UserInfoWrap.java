/*
 * Pairs a UserDetailBean with a StudyIntegralBean so both travel as one object, each set and read
 * separately through plain accessors. Unlike its sibling beans, it does not implement
 * Serializable.
 */
package com.talsanix.safety.bean;

public class UserInfoWrap {
    private UserDetailBean mUserInfo;
    private StudyIntegralBean studyIntegralBean;

    public UserDetailBean getmUserInfo() {
        return mUserInfo;
    }

    public void setmUserInfo(UserDetailBean mUserInfo) {
        this.mUserInfo = mUserInfo;
    }

    public StudyIntegralBean getStudyIntegralBean() {
        return studyIntegralBean;
    }

    public void setStudyIntegralBean(StudyIntegralBean studyIntegralBean) {
        this.studyIntegralBean = studyIntegralBean;
    }
}
