package com.talsanix.safety.network;

/**
 * A failed reply inside a chain of requests; its message is the server's msg.
 */
public class ApiException extends RuntimeException {

    public ApiException(String msg) {
        super(msg);
    }
}
