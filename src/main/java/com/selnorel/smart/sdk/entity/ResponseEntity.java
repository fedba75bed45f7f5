/*
 * Read-only holder for a response's integer code and its untyped data payload.
 */
package com.selnorel.smart.sdk.entity;

public class ResponseEntity {
    int code;
    Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
