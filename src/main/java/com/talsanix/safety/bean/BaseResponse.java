package com.talsanix.safety.bean;

/**
 * The server's reply: code 200 is success, 401 means the login has expired; msg is shown to the user.
 */
public class BaseResponse<T> {

    public static final int SUCCESS = 200;
    public static final int NO_LOGIN = 401;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public boolean noLogin() {
        return code == NO_LOGIN;
    }
}
