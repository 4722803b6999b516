/*
 * Pairs an id string with a type string, both exposed through getters only.
 */
package com.talsanix.safety.bean;

public class IdTypeBean {

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
