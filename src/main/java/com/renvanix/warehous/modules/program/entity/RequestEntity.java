/*
 * Holds one named request parameter as a name string and a value string, each read and written
 * through plain accessors with no checks or defaults.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 请求参数
 */
public class RequestEntity {
    String ParamName;
    String ParamValue;

    public String getParamName() {
        return ParamName;
    }

    public void setParamName(String paramName) {
        ParamName = paramName;
    }

    public String getParamValue() {
        return ParamValue;
    }

    public void setParamValue(String paramValue) {
        ParamValue = paramValue;
    }
}
