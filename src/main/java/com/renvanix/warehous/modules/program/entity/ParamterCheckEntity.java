/*
 * Pairs a display name with a checked flag for one selectable option; setObj attaches the object
 * that option represents, and setCheck toggles the flag.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 可勾选的参数项, obj 为对应的站点或操作员
 */
public class ParamterCheckEntity {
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

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
