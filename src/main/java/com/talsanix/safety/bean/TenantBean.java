package com.talsanix.safety.bean;

/**
 * A tenant of the login answer (LoginBean.tenant, lastTenant, tenantVOS). The app reads none of its fields.
 */
public class TenantBean {
}
