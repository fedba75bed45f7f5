/*
 * Mutable remembered dictionary value with a boxed id, the name that SMemoryDictionariesAdapter
 * shows, an int type and a long collectiontime. It offers a no-argument constructor and an
 * all-fields constructor.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * 开单记忆：字典类输入
 */
public class SMemoryDictionaryEntity {
    /**
     * Long rather than long, so a record can be held before it has an id.
     */
    Long id;
    String name;
    int type;
    long collectiontime;

    /**
     * Arguments follow field order: id, name, type, collectiontime.
     */
    public SMemoryDictionaryEntity(Long id, String name, int type, long collectiontime) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.collectiontime = collectiontime;
    }

    public SMemoryDictionaryEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCollectiontime() {
        return collectiontime;
    }

    public void setCollectiontime(long collectiontime) {
        this.collectiontime = collectiontime;
    }
}
