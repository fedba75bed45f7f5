/*
 * Holds a response's integer status, message text and an untyped Data payload that callers must
 * cast to the type they expect.
 */
package com.selnorel.smart.printer.entity;

public class ResponseSpceialEntity {
    int Status;
    String Msg;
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
