/*
 * Holds a user's profile: name, nickname, icon, phone, sex, birthday, department, post and an
 * area. The area is a nested object that may be null, so callers must check it before reading its
 * parts. The material flag is the only writable field and starts false.
 */
package com.talsanix.safety.bean;

public class UserDetailBean {

    private String name;
    private String nickName;
    private String icon;
    private String phone;
    private String sex;
    private String birthday;
    private String deptName;
    private String postName;
    private AreaBean area;
    private boolean material;

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIcon() {
        return icon;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getPostName() {
        return postName;
    }

    public AreaBean getArea() {
        return area;
    }

    public boolean isMaterial() {
        return material;
    }

    public void setMaterial(boolean material) {
        this.material = material;
    }

    /**
     * Nested area holding three strings, pn, cn and an, each read through its own getter.
     */
    public static class AreaBean {

        private String pn;
        private String cn;
        private String an;

        public String getPn() {
            return pn;
        }

        public String getCn() {
            return cn;
        }

        public String getAn() {
            return an;
        }
    }
}
