/*
 * Read-only city holding only a name, null unless filled reflectively.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * 城市
 */
public class SaasCityEntity {
    String name;

    public String getName() {
        return name;
    }
}
