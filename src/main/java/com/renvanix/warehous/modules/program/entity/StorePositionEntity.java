/*
 * Describes one storage position: identity and naming fields (ID, StoreID, StoreName, FrameID,
 * BarCode), a RoutingPath, type and attribute codes, capacity limits, standard quantities, ten
 * free-form custom fields, a remark and a version number. It declares no constructor, so a new
 * instance has zero in every number and null in every string until the setters fill it. No
 * accessor checks or converts values.
 */
package com.renvanix.warehous.modules.program.entity;

public class StorePositionEntity {
    /**
     * ID(long)
     */
    private long ID;
    /**
     * 条码
     */
    private String StoreID;
    /**
     * 名称
     */
    private String StoreName;
    /**
     * 架号
     */
    private String FrameID;
    /**
     * 定位值
     */
    private String RoutingPath;
    /**
     * 库位类型（StoreType）
     */
    private int StoreType;
    /**
     * 库位属性（StoreAttr）
     */
    private int StoreAttr;
    /**
     * 库位号（BarCode）
     */
    private String BarCode;
    /**
     * 容量（MaxVolume）
     */
    private float MaxVolume;
    /**
     * 承重（MaxWeight）
     */
    private float MaxWeight;
    /**
     * 面积（Area）
     */
    private float Area;
    /**
     * 标准件数（StdQty）
     */
    private int StdQty;
    /**
     * 标准包装数（StdTrayCount）
     */
    private int StdTrayCount;
    /**
     * 自定义字段1
     */
    private String Custom1;
    /**
     * 自定义字段2
     */
    private String Custom2;
    /**
     * 自定义字段3
     */
    private String Custom3;
    /**
     * 自定义字段4
     */
    private String Custom4;
    /**
     * 自定义字段5
     */
    private String Custom5;
    /**
     * 自定义字段6
     */
    private String Custom6;
    /**
     * 自定义字段7
     */
    private String Custom7;
    /**
     * 自定义字段8
     */
    private String Custom8;
    /**
     * 自定义字段9
     */
    private String Custom9;
    /**
     * 自定义字段10
     */
    private String Custom10;
    /**
     * 备注（Remark）
     */
    private String Remark;

    /**
     * 版本号
     */
    private long VersionID;

    /**
     * ID is a primitive long, so an unset position reads as 0 rather than null, and callers cannot
     * tell unset from a real 0.
     */
    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public String getStoreID() {
        return StoreID;
    }

    public void setStoreID(String storeID) {
        StoreID = storeID;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getFrameID() {
        return FrameID;
    }

    public void setFrameID(String frameID) {
        FrameID = frameID;
    }

    public String getRoutingPath() {
        return RoutingPath;
    }

    public void setRoutingPath(String routingPath) {
        RoutingPath = routingPath;
    }

    /**
     * StoreType and StoreAttr are int codes with no mapping in this class; any int is accepted and
     * returned as stored.
     */
    public int getStoreType() {
        return StoreType;
    }

    public void setStoreType(int storeType) {
        StoreType = storeType;
    }

    public int getStoreAttr() {
        return StoreAttr;
    }

    public void setStoreAttr(int storeAttr) {
        StoreAttr = storeAttr;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    /**
     * Volume, weight and area are floats, so decimal values such as 0.1 are stored approximately,
     * and comparisons against these limits should allow for small rounding differences.
     */
    public float getMaxVolume() {
        return MaxVolume;
    }

    public void setMaxVolume(float maxVolume) {
        MaxVolume = maxVolume;
    }

    public float getMaxWeight() {
        return MaxWeight;
    }

    public void setMaxWeight(float maxWeight) {
        MaxWeight = maxWeight;
    }

    public float getArea() {
        return Area;
    }

    public void setArea(float area) {
        Area = area;
    }

    /**
     * StdQty and StdTrayCount default to 0, and nothing here checks that either one is positive.
     */
    public int getStdQty() {
        return StdQty;
    }

    public void setStdQty(int stdQty) {
        StdQty = stdQty;
    }

    public int getStdTrayCount() {
        return StdTrayCount;
    }

    public void setStdTrayCount(int stdTrayCount) {
        StdTrayCount = stdTrayCount;
    }

    /**
     * The ten Custom fields carry no fixed meaning in this class; each is an independent string,
     * and a new instance holds null in all of them.
     */
    public String getCustom1() {
        return Custom1;
    }

    public void setCustom1(String custom1) {
        Custom1 = custom1;
    }

    public String getCustom2() {
        return Custom2;
    }

    public void setCustom2(String custom2) {
        Custom2 = custom2;
    }

    public String getCustom3() {
        return Custom3;
    }

    public void setCustom3(String custom3) {
        Custom3 = custom3;
    }

    public String getCustom4() {
        return Custom4;
    }

    public void setCustom4(String custom4) {
        Custom4 = custom4;
    }

    public String getCustom5() {
        return Custom5;
    }

    public void setCustom5(String custom5) {
        Custom5 = custom5;
    }

    public String getCustom6() {
        return Custom6;
    }

    public void setCustom6(String custom6) {
        Custom6 = custom6;
    }

    public String getCustom7() {
        return Custom7;
    }

    public void setCustom7(String custom7) {
        Custom7 = custom7;
    }

    public String getCustom8() {
        return Custom8;
    }

    public void setCustom8(String custom8) {
        Custom8 = custom8;
    }

    public String getCustom9() {
        return Custom9;
    }

    public void setCustom9(String custom9) {
        Custom9 = custom9;
    }

    public String getCustom10() {
        return Custom10;
    }

    public void setCustom10(String custom10) {
        Custom10 = custom10;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * VersionID starts at 0 and is never changed inside this class; any new value comes from
     * callers through setVersionID.
     */
    public long getVersionID() {
        return VersionID;
    }

    public void setVersionID(long versionID) {
        VersionID = versionID;
    }
}
