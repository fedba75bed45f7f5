/*
 * Wraps a payload of any type together with an int entityType, which a receiver can check before
 * deciding how to treat data.
 */
package com.renvanix.warehous.entity;

public class EventBusEntity<T> {
    T data;
    int entityType;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }
}
