package com.renvanix.warehous.modules.program.entity;

/**
 * 记忆的字典项: type 为记忆类型
 */
public class PMemoryDictionaryEntity {
    Long id;
    int type;
    String name;
    long collectiontime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCollectiontime() {
        return collectiontime;
    }

    public void setCollectiontime(long collectiontime) {
        this.collectiontime = collectiontime;
    }

    public PMemoryDictionaryEntity(Long id, int type, String name, long collectiontime) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.collectiontime = collectiontime;
    }

    public PMemoryDictionaryEntity() {
    }
}
