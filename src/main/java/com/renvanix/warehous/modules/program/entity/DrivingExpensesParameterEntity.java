/*
 * Holds the settings for one named parameter as mutable state: two int codes, two boolean flags
 * and four Strings, set and read through getter/setter pairs. Nothing is validated, so the int
 * codes accept any value. A new instance has 0 for the ints, false for the booleans and null for
 * the Strings.
 */
package com.renvanix.warehous.modules.program.entity;

public class DrivingExpensesParameterEntity {
    /**
     * The int codes are not range-checked, and the class gives no meaning to particular values.
     */
    private int parameterType;
    private int inputType;
    private boolean focusStatus;
    private boolean isShow;
    private String parameterName;
    private String parameterKey;
    private String rightIconName;
    private String IncludeTotal;

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getParameterKey() {
        return parameterKey;
    }

    public void setParameterKey(String parameterKey) {
        this.parameterKey = parameterKey;
    }

    public int getParameterType() {
        return parameterType;
    }

    public void setParameterType(int parameterType) {
        this.parameterType = parameterType;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public boolean isFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(boolean focusStatus) {
        this.focusStatus = focusStatus;
    }

    public String getRightIconName() {
        return rightIconName;
    }

    public void setRightIconName(String rightIconName) {
        this.rightIconName = rightIconName;
    }

    /**
     * Because the field is named isShow, the accessors are isIsShow and setIsShow. Under JavaBeans
     * naming, the property is therefore isShow, not show.
     */
    public boolean isIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * IncludeTotal is a String rather than a boolean. It is null when unset, and any text is
     * accepted.
     */
    public String getIncludeTotal() {
        return IncludeTotal;
    }

    public void setIncludeTotal(String includeTotal) {
        IncludeTotal = includeTotal;
    }
}
