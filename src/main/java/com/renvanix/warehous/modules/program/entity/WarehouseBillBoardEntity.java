package com.renvanix.warehous.modules.program.entity;

/**
 * 统计计算结果
 */
public class WarehouseBillBoardEntity {
    /**
     * 商品ID
     */
    String ForeignID;
    /**
     * 商品名称
     */
    String ForeignName;
    /**
     * 收货数量
     */
    long ICount;
    /**
     * 收货库存
     */
    long IBaseQty;
    /**
     * 收货周转整
     */
    long IAuxQty;
    /**
     * 收货总重量
     */
    double IWeight;
    /**
     * 收货总体积
     */
    double IVolume;
    /**
     * 发货总数量
     */
    long OCount;
    /**
     * 发货库存
     */
    long OBaseQty;
    /**
     * 发货周转整
     */
    long OAuxQty;
    /**
     * 发货总重量
     */
    double OWeight;
    /**
     * 发货总体积
     */
    double OVolume;

    /**
     * The fields have no access modifier, so any class in this package can read or write them
     * directly and skip these accessors.
     */
    public String getForeignID() {
        return ForeignID;
    }

    public void setForeignID(String foreignID) {
        ForeignID = foreignID;
    }

    public String getForeignName() {
        return ForeignName;
    }

    public void setForeignName(String foreignName) {
        ForeignName = foreignName;
    }

    public long getICount() {
        return ICount;
    }

    public void setICount(long count) {
        ICount = count;
    }

    public long getIBaseQty() {
        return IBaseQty;
    }

    public void setIBaseQty(long baseQty) {
        IBaseQty = baseQty;
    }

    public long getIAuxQty() {
        return IAuxQty;
    }

    public void setIAuxQty(long auxQty) {
        IAuxQty = auxQty;
    }

    public double getIWeight() {
        return IWeight;
    }

    public void setIWeight(double weight) {
        IWeight = weight;
    }

    public double getIVolume() {
        return IVolume;
    }

    public void setIVolume(double volume) {
        IVolume = volume;
    }

    public long getOCount() {
        return OCount;
    }

    public void setOCount(long count) {
        OCount = count;
    }

    public long getOBaseQty() {
        return OBaseQty;
    }

    public void setOBaseQty(long baseQty) {
        OBaseQty = baseQty;
    }

    public long getOAuxQty() {
        return OAuxQty;
    }

    public void setOAuxQty(long auxQty) {
        OAuxQty = auxQty;
    }

    public double getOWeight() {
        return OWeight;
    }

    public void setOWeight(double weight) {
        OWeight = weight;
    }

    public double getOVolume() {
        return OVolume;
    }

    public void setOVolume(double volume) {
        OVolume = volume;
    }
}
