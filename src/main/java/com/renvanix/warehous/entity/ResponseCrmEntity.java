/*
 * Read-only result holding a numeric code and a message; unfilled, code is 0 and msg is null.
 */
package com.renvanix.warehous.entity;

public class ResponseCrmEntity {
    int code;
    String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
