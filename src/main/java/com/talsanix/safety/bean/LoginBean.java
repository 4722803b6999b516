/*
 * Holds the data returned by a login as plain mutable state: a token string with its expiry kept
 * as text, a user record, a current tenant, a last tenant, a tenant list, several flags and a list
 * of strings in menuPower. Each value is read and written through its own getter and setter with
 * no checks or copying, so callers share the same list and bean references. getPsword is the only
 * accessor that changes a value on the way out.
 */
package com.talsanix.safety.bean;

import java.util.List;

public class LoginBean {

    private String accessToken;
    private Boolean isMaterial;
    private Boolean isPsword;
    private Boolean isUserInfo;
    private TenantBean tenant;
    private String expiresIn;
    /**
     * Being a primitive int, this reads 0 when never set, so 0 cannot tell an unset value from a
     * real 0.
     */
    private int isCompleteMaterial;
    private String id;
    private String tenantUserId;
    private TenantBean lastTenant  ;
    private List<TenantBean> tenantVOS;
    private UserBean userVo;

    private List<String> menuPower;

    public List<String> getMenuPower() {
        return menuPower;
    }

    public void setMenuPower(List<String> menuPower) {
        this.menuPower = menuPower;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * The is prefix is dropped here and in the Psword and UserInfo accessors. Getter-based tools
     * therefore name these properties material, psword and userInfo, while field-based ones see
     * isMaterial, isPsword and isUserInfo.
     */
    public Boolean getMaterial() {
        return isMaterial;
    }

    public void setMaterial(Boolean material) {
        isMaterial = material;
    }

    /**
     * Unlike getMaterial and getUserInfo, a null flag comes back as false, so callers can unbox it
     * directly; the other two can return null and then throw on unboxing.
     */
    public Boolean getPsword() {
        if (isPsword==null){
            return false;
        }
        return isPsword;
    }

    public void setPsword(Boolean psword) {
        isPsword = psword;
    }

    public Boolean getUserInfo() {
        return isUserInfo;
    }

    public void setUserInfo(Boolean userInfo) {
        isUserInfo = userInfo;
    }

    public TenantBean getTenant() {
        return tenant;
    }

    public void setTenant(TenantBean tenant) {
        this.tenant = tenant;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTenantUserId() {
        return tenantUserId;
    }

    public void setTenantUserId(String tenantUserId) {
        this.tenantUserId = tenantUserId;
    }

    public List<TenantBean> getTenantVOS() {
        return tenantVOS;
    }

    public void setTenantVOS(List<TenantBean> tenantVOS) {
        this.tenantVOS = tenantVOS;
    }

    public UserBean getUserVo() {
        return userVo;
    }

    public void setUserVo(UserBean userVo) {
        this.userVo = userVo;
    }

    public int getIsCompleteMaterial() {
        return isCompleteMaterial;
    }

    public void setIsCompleteMaterial(int isCompleteMaterial) {
        this.isCompleteMaterial = isCompleteMaterial;
    }

    public TenantBean getLastTenant() {
        return lastTenant;
    }

    public void setLastTenant(TenantBean lastTenant) {
        this.lastTenant = lastTenant;
    }
}
