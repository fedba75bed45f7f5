/*
 * A board entry of key, title, value and unit, all strings; value is kept as text, so any numeric
 * use must parse it.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 看板项
 */
public class LookBoardEntity {
    String key;
    String title;
    String value;
    String unit;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
