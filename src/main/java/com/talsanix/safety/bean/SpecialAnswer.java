/*
 * Holds a post id and name together with a category name, exposed through getters only.
 */
package com.talsanix.safety.bean;

public class SpecialAnswer {

    private String postId;
    private String postName;
    private String categoryName;

    public String getPostId() {
        return postId;
    }

    public String getPostName() {
        return postName;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
