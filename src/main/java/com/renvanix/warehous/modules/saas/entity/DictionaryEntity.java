package com.renvanix.warehous.modules.saas.entity;

/**
 * 字典项
 */
public class DictionaryEntity {
    Long id;
    String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
