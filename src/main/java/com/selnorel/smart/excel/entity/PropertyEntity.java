/*
 * Holds one field of a data object as its name, current value and declared Class, set through
 * plain setters with no checks, so any of the three may be null.
 */
package com.selnorel.smart.excel.entity;

/**
 * 数据实体的一个字段: 字段名、值和字段类型 (由 PropertyWrapper 反射得到)。
 */
public class PropertyEntity {
    private String name;
    private Object value;
    private Class type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Class getType() {
        return type;
    }

    public void setType(Class type) {
        this.type = type;
    }
}
