/*
 * Backend reply envelope; data is kept as a raw string and is not parsed into objects here.
 */
package com.selnorel.smart.printer.entity;

/**
 * 打印机后台返回，status 0 为成功，data 为 json 字符串
 */
public class ResponseEntity {
    int status;
    String msg;
    String data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
