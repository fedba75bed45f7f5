/*
 * Dictionary record with a nullable Long id, a name, a description and an int category; the
 * getters and setters keep the capitalized field names.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 基础资料字典，Type 为字典类别
 */
public class DictionaryEntity {
    /**
     * The boxed Long id may be null, unlike Type, which defaults to 0.
     */
    Long id;
    String IName;
    String IDes;
    int Type;

    public DictionaryEntity(Long id, String IName, String IDes, int Type) {
        this.id = id;
        this.IName = IName;
        this.IDes = IDes;
        this.Type = Type;
    }

    public DictionaryEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIName() {
        return IName;
    }

    public void setIName(String IName) {
        this.IName = IName;
    }

    public String getIDes() {
        return IDes;
    }

    public void setIDes(String IDes) {
        this.IDes = IDes;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
