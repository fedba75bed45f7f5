/*
 * One dispatch parameter: an id, a display name, a show flag, an int input type and a typeSet
 * string, exposed through plain getters and setters with no checks.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 调度参数
 */
public class DispatchParameEntity {
    String id;
    String parameName;
    /**
     * show defaults to false and inputType to 0, while the String fields stay null until set.
     */
    boolean show;
    int inputType;
    String typeSet;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParameName() {
        return parameName;
    }

    public void setParameName(String parameName) {
        this.parameName = parameName;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public String getTypeSet() {
        return typeSet;
    }

    public void setTypeSet(String typeSet) {
        this.typeSet = typeSet;
    }
}
