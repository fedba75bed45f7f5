/*
 * One request parameter as a name and a value; only setters exist, so code outside the package
 * cannot read them back.
 */
package com.selnorel.smart.printer.entity;

/**
 * 请求参数(名称/值)
 */
public class RequestEntity {
    String paramName;
    String paramValue;

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
