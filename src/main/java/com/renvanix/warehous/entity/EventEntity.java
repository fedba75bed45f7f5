/*
 * The type and the string array are set once in the constructor, and getS returns that same array
 * rather than a copy.
 */
package com.renvanix.warehous.entity;

public class EventEntity {
    String type;
    String[] s;

    public EventEntity(String type, String[] s) {
        this.type = type;
        this.s = s;
    }

    public String getType() {
        return type;
    }

    public String[] getS() {
        return s;
    }
}
