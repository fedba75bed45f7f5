/*
 * Adds an integer item type to the picker's PhotoBean; it stays 0 until set.
 */
package com.renvanix.warehous.modules.program.entity;

import com.smart.picture.selector.entity.PhotoBean;

public class UploadImageEntity extends PhotoBean {
    int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
