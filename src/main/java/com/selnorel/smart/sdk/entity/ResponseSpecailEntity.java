/*
 * Plain holder for a response with an integer status, a message and an untyped data payload, read
 * and written through getters and setters.
 */
package com.selnorel.smart.sdk.entity;

public class ResponseSpecailEntity {
    int Status;
    String Msg;
    /**
     * Declared as Object, so callers must cast or convert it themselves.
     */
    Object Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object data) {
        Data = data;
    }
}
