/*
 * Keeps the items list as a raw JsonElement, so callers can parse it into any type later.
 */
package com.renvanix.warehous.modules.saas.entity;

import com.google.gson.JsonElement;

/**
 * 列表返回
 */
public class ResponseItemEntity {
    JsonElement items;


    /**
     * 列表的JSON文本
     */
    public String getItems() {
        return items == null ? null : items.toString();
    }
}
