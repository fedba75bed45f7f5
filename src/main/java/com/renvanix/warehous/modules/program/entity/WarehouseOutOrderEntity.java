/*
 * Holds one outbound declaration order as a mutable data holder. It carries header fields for the
 * company, client, receiving customer, dates, delivery choice, totals, contacts, delivery address,
 * custom slots, workflow status and audit stamps, plus the goods lines in Entrys. Nothing is
 * computed or checked here: each getter returns the stored field and each setter overwrites it, so
 * totals, names and the full address agree only if the code filling the object keeps them so.
 * Fields start at Java defaults (null, 0, 0.0f, false) until set, and instances can be written
 * with Java serialization.
 */
package com.renvanix.warehous.modules.program.entity;

import java.io.Serializable;
import java.util.List;

//出库单申报记录
public class WarehouseOutOrderEntity implements Serializable{
    /**
     * A primitive int, so an order whose batch number was never set reads as 0, not null, and
     * callers cannot tell unset from a real 0. The class implements Serializable without declaring
     * serialVersionUID, so Java computes one from the class shape. Adding, removing or retyping
     * any field changes that value, and bytes written before the change then fail to read back.
     */
    private  int OrderOutBP;// 单据批号
    private  String OrderOutID ;//出库申报单编号
    private  String FrameID ;//公司编号
    private  String PartnerID ;//客户编号
    private  String CustomerID ;//收货客户编号
    /**
     * Stored as raw text and never parsed, so comparing or sorting dates depends on the text the
     * caller writes. For example, zero-padded year-month-day strings sort correctly as text, while
     * day-first strings do not.
     */
    private  String OutDate ;//出库日期
    /**
     * The numeric code and OutTypeName are separate fields set by separate calls, and nothing ties
     * them together. Updating one without the other leaves them disagreeing.
     */
    private  int OutType ;//出库方式
    private  String OutTypeName ;//出库方式名称
    private  String TransType ;//业务类型
    /**
     * Like OutType, this code and DeliverTypeName are independent: a fresh order reads 0 here and
     * null for the name.
     */
    private  int DeliverType ;//提货方式
    private  String DeliverTypeName ;//提货方式名称
    private  String DeliverTime ;//送货时间
    /**
     * Totals are float, so they can hold fractions such as 2.5 but only about seven significant
     * digits. For example, 16777217 pieces is stored as 16777216, because float cannot represent
     * every integer above 2^24.
     */
    private  float T_BaseQty ;//合计件数-基本单位
    private  float T_BaseTotalWeight ;//合计重量-基本单位
    private  float T_BaseTotalVolume ;//合计体积-基本单位
    private  float T_AuxQty ;//合计件数-辅助单位
    private  float T_AuxTotalWeight ;//合计重量-辅助单位
    private  float T_AuxTotalVolume;//合计体积-辅助单位
    private  float T_EntireQty ;//合计整件数量
    /**
     * Unlike the quantity totals, this one is an int, so an amount such as 12.5 cannot be held.
     * The largest value is 2147483647, and int arithmetic past it wraps to a negative number.
     */
    private  int T_Amount ;//合计货款（元）
    private  String PosterID ;//填单人编号
    /**
     * Float, like the quantity totals, so a value such as 0.1 is held only approximately in binary
     * floating point and may print with extra digits after arithmetic.
     */
    private  float FCod ;//代收货款
    private  String LinkMan ;//联系人1
    private  String LinkTel ;//联系人电话
    private  String LinkPhone ;//手机号
    private  String DProvince ;//送货地-省
    private  String DCity ;//送货地-市
    private  String DCounty ;//送货地-区
    private  String DAddress ;//送货地-详细地址
    private  String Custom1 ;//自定义1
    private  String Custom2 ;//自定义2
    private  String Custom3 ;//自定义3
    private  String Custom5 ;//自定义5
    private  String Custom6 ;//自定义6
    private  int CustomNum1 ;//自定义数字1
    private  boolean CustomBit1 ;//自定义布尔1
    /**
     * The status code and StatusName are stored independently, so changing Status alone leaves the
     * old name in place.
     */
    private  int Status ;//状态
    private  String StatusName ;//状态名称
    private  String Remark ;//备注描述
    private  String SourceNo ;//源单号
    /**
     * None of the audit fields are stamped automatically. Whoever creates, updates, reviews or
     * finishes the order must set the matching person and time pair.
     */
    private  String AddMan ;//创建人编号
    private  String AddTime ;//创建时间
    private  String UpdateMan ;//修改人编号
    private  String UpdateTime ;//修改时间
    private  String ReviewMan ;//审核人编号
    private  String ReviewTime ;//审核时间
    private  String FinishMan ;//完成人编号
    private  String FinishTime ;//完成时间
    private  int WorkFlowType ;//表单类型
    private  String WorkFlowTypeName ;//表单类型名称
    private  String FrameName ;//公司名称
    private  String PartnerName ;//客户名称
    private  String CustomerName ;//收货客户名称
    private  String PosterName ;//填单人名称
    /**
     * Not derived from DProvince, DCity, DCounty and DAddress; it holds only what is set. Changing
     * one part leaves this text stale unless it is reset too.
     */
    private  String DFullAddress ;//送货地-全地址
    /**
     * Serializing an order also serializes this list, so at that point the list's runtime type and
     * every element in it must be serializable as well, or writing fails with
     * NotSerializableException.
     */
    private List<WarehouseGoodsEntryEntity> Entrys ;//商品明细

    public int getOrderOutBP() {
        return OrderOutBP;
    }

    public void setOrderOutBP(int orderOutBP) {
        OrderOutBP = orderOutBP;
    }

    public String getOrderOutID() {
        return OrderOutID;
    }

    public void setOrderOutID(String orderOutID) {
        OrderOutID = orderOutID;
    }

    public String getFrameID() {
        return FrameID;
    }

    public void setFrameID(String frameID) {
        FrameID = frameID;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getOutDate() {
        return OutDate;
    }

    public void setOutDate(String outDate) {
        OutDate = outDate;
    }

    public int getOutType() {
        return OutType;
    }

    public void setOutType(int outType) {
        OutType = outType;
    }

    public String getOutTypeName() {
        return OutTypeName;
    }

    public void setOutTypeName(String outTypeName) {
        OutTypeName = outTypeName;
    }

    public String getTransType() {
        return TransType;
    }

    public void setTransType(String transType) {
        TransType = transType;
    }

    public int getDeliverType() {
        return DeliverType;
    }

    public void setDeliverType(int deliverType) {
        DeliverType = deliverType;
    }

    public String getDeliverTypeName() {
        return DeliverTypeName;
    }

    public void setDeliverTypeName(String deliverTypeName) {
        DeliverTypeName = deliverTypeName;
    }

    public String getDeliverTime() {
        return DeliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        DeliverTime = deliverTime;
    }

    public float getT_BaseQty() {
        return T_BaseQty;
    }

    public void setT_BaseQty(float t_BaseQty) {
        T_BaseQty = t_BaseQty;
    }

    public float getT_BaseTotalWeight() {
        return T_BaseTotalWeight;
    }

    public void setT_BaseTotalWeight(float t_BaseTotalWeight) {
        T_BaseTotalWeight = t_BaseTotalWeight;
    }

    public float getT_BaseTotalVolume() {
        return T_BaseTotalVolume;
    }

    public void setT_BaseTotalVolume(float t_BaseTotalVolume) {
        T_BaseTotalVolume = t_BaseTotalVolume;
    }

    public float getT_AuxQty() {
        return T_AuxQty;
    }

    public void setT_AuxQty(float t_AuxQty) {
        T_AuxQty = t_AuxQty;
    }

    public float getT_AuxTotalWeight() {
        return T_AuxTotalWeight;
    }

    public void setT_AuxTotalWeight(float t_AuxTotalWeight) {
        T_AuxTotalWeight = t_AuxTotalWeight;
    }

    public float getT_AuxTotalVolume() {
        return T_AuxTotalVolume;
    }

    public void setT_AuxTotalVolume(float t_AuxTotalVolume) {
        T_AuxTotalVolume = t_AuxTotalVolume;
    }

    public float getT_EntireQty() {
        return T_EntireQty;
    }

    public void setT_EntireQty(float t_EntireQty) {
        T_EntireQty = t_EntireQty;
    }

    public int getT_Amount() {
        return T_Amount;
    }

    public void setT_Amount(int t_Amount) {
        T_Amount = t_Amount;
    }

    public String getPosterID() {
        return PosterID;
    }

    public void setPosterID(String posterID) {
        PosterID = posterID;
    }

    public float getFCod() {
        return FCod;
    }

    public void setFCod(float fCod) {
        FCod = fCod;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String linkMan) {
        LinkMan = linkMan;
    }

    public String getLinkTel() {
        return LinkTel;
    }

    public void setLinkTel(String linkTel) {
        LinkTel = linkTel;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        LinkPhone = linkPhone;
    }

    public String getDProvince() {
        return DProvince;
    }

    /**
     * The parameter has the same name as the field, so this. is needed. Without it the assignment
     * would write the parameter to itself and the field would stay unchanged.
     */
    public void setDProvince(String DProvince) {
        this.DProvince = DProvince;
    }

    public String getDCity() {
        return DCity;
    }

    public void setDCity(String DCity) {
        this.DCity = DCity;
    }

    public String getDCounty() {
        return DCounty;
    }

    public void setDCounty(String DCounty) {
        this.DCounty = DCounty;
    }

    public String getDAddress() {
        return DAddress;
    }

    public void setDAddress(String DAddress) {
        this.DAddress = DAddress;
    }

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

    public int getCustomNum1() {
        return CustomNum1;
    }

    public void setCustomNum1(int customNum1) {
        CustomNum1 = customNum1;
    }

    /**
     * Uses the is prefix, the JavaBeans form for a primitive boolean getter. The value is false
     * until set.
     */
    public boolean isCustomBit1() {
        return CustomBit1;
    }

    public void setCustomBit1(boolean customBit1) {
        CustomBit1 = customBit1;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getSourceNo() {
        return SourceNo;
    }

    public void setSourceNo(String sourceNo) {
        SourceNo = sourceNo;
    }

    public String getAddMan() {
        return AddMan;
    }

    public void setAddMan(String addMan) {
        AddMan = addMan;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getUpdateMan() {
        return UpdateMan;
    }

    public void setUpdateMan(String updateMan) {
        UpdateMan = updateMan;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getReviewMan() {
        return ReviewMan;
    }

    public void setReviewMan(String reviewMan) {
        ReviewMan = reviewMan;
    }

    public String getReviewTime() {
        return ReviewTime;
    }

    public void setReviewTime(String reviewTime) {
        ReviewTime = reviewTime;
    }

    public String getFinishMan() {
        return FinishMan;
    }

    public void setFinishMan(String finishMan) {
        FinishMan = finishMan;
    }

    public String getFinishTime() {
        return FinishTime;
    }

    public void setFinishTime(String finishTime) {
        FinishTime = finishTime;
    }

    public int getWorkFlowType() {
        return WorkFlowType;
    }

    public void setWorkFlowType(int workFlowType) {
        WorkFlowType = workFlowType;
    }

    public String getWorkFlowTypeName() {
        return WorkFlowTypeName;
    }

    public void setWorkFlowTypeName(String workFlowTypeName) {
        WorkFlowTypeName = workFlowTypeName;
    }

    public String getFrameName() {
        return FrameName;
    }

    public void setFrameName(String frameName) {
        FrameName = frameName;
    }

    public String getPartnerName() {
        return PartnerName;
    }

    public void setPartnerName(String partnerName) {
        PartnerName = partnerName;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getPosterName() {
        return PosterName;
    }

    public void setPosterName(String posterName) {
        PosterName = posterName;
    }

    public String getDFullAddress() {
        return DFullAddress;
    }

    public void setDFullAddress(String DFullAddress) {
        this.DFullAddress = DFullAddress;
    }

    /**
     * Returns the stored list itself, or null if setEntrys was never called, so code iterating the
     * result has to handle null.
     */
    public List<WarehouseGoodsEntryEntity> getEntrys() {
        return Entrys;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes made through either
     * reference show up in this order. Passing null clears the goods lines.
     */
    public void setEntrys(List<WarehouseGoodsEntryEntity> entrys) {
        Entrys = entrys;
    }
}
