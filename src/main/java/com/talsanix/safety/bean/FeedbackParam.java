package com.talsanix.safety.bean;

/**
 * Body of Api.submitFeedback. No caller sets a field of it yet.
 */
public class FeedbackParam {
}
