package com.ralmelio.edrmd.responsetentity;

/**
 * Common response envelope: status "0000" means success, message is the server text and data the
 * payload of type T.
 */
public class BaseRespose<T> {

    private String status;
    private String message;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean success() {
        return "0000".equals(status);
    }
}
