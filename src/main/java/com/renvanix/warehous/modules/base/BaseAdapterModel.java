/*
 * Plain mutable holder that adapters fill and pass to a BaseAdapterListener on a click; type names
 * the event and the other fields carry whatever that event needs.
 */
package com.renvanix.warehous.modules.base;

/**
 * 适配器回调给 BaseAdapterListener 的参数：type 区分事件，其余字段按事件携带数据。
 */
public class BaseAdapterModel {
    int type;
    int position;
    /**
     * arg1 has a setter but no getter, so only code in this package can read it.
     */
    int arg1;
    String arg2;
    Object obj;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setArg1(int arg1) {
        this.arg1 = arg1;
    }

    public String getArg2() {
        return arg2;
    }

    public void setArg2(String arg2) {
        this.arg2 = arg2;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
