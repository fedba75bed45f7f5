/*
 * One grid cell: a display name, a checked flag that starts false, and an untyped payload that
 * callers cast back to whatever type they stored.
 */
package com.renvanix.warehous.entity;

public class GridEntity {
    String name;
    boolean check;
    Object obj;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
