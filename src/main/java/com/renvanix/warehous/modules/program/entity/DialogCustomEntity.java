/*
 * Key and value pair set once by the constructor, with getters only.
 */
package com.renvanix.warehous.modules.program.entity;

public class DialogCustomEntity {
    String key;
    String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public DialogCustomEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
