package com.renvanix.warehous.modules.program.entity;

/**
 * 数据字典: Type 为字典类型
 */
public class DictionaryEntity {
    Long id;
    int Type;
    String IName;
    String IDes;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getIName() {
        return IName;
    }

    public void setIName(String iName) {
        IName = iName;
    }

    public String getIDes() {
        return IDes;
    }

    public void setIDes(String iDes) {
        IDes = iDes;
    }

    public DictionaryEntity(Long id, int Type, String IName, String IDes) {
        this.id = id;
        this.Type = Type;
        this.IName = IName;
        this.IDes = IDes;
    }

    public DictionaryEntity() {
    }
}
