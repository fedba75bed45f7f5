/*
 * A list row whose view type is fixed when it is built, while its payload obj is set later and
 * stays null until then.
 */
package com.selnorel.smart.printer.entity;

/**
 * 多类型列表项：itemType 为 adapter 的 viewType，obj 为该行数据
 */
public class MultipleBaseItem {
    int itemType;
    Object obj;

    public MultipleBaseItem(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
