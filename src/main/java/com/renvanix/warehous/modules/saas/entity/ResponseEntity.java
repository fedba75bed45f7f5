/*
 * Generic envelope of code, message and untyped data; callers must cast or reconvert data
 * themselves.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * S.A.A.S 统一返回
 */
public class ResponseEntity {
    int code;
    String message;
    Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
