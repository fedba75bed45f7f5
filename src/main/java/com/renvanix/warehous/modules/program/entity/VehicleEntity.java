/*
 * Describes one vehicle dispatch with its route, driver, load, payments and status, plus the list
 * of entries carried on it. Every field is stored as set; getStatus is the one derived value,
 * turning the integer VStatus into a Chinese label. The class is Serializable, so an instance can
 * be written out whole, its entry list included.
 */
package com.renvanix.warehous.modules.program.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * With no serialVersionUID declared, the runtime derives one from the class structure, so adding,
 * removing or retyping a field changes it.
 */
public class VehicleEntity implements Serializable {
    String VID;//车辆提单号
    String CID;//车辆单号
    String VBst;//装车点
    String VEst;//到货点
    String VDate;//开单日期
    String Vechileno;//车牌号
    String Driver;//司机
    String DriTel;//司机电话
    /**
     * Weight, count and volume are doubles, so a count of 3 reads back as 3.0.
     */
    double RealWt;//重量
    double VQty;//件数
    double Volume;//体积
    double FVCash;//现金
    double FVCarry;//转货付
    double FVBack;//提货付
    double FVCard;//卡付
    double FVYBack;//应收回单付
    String VPayment;//补付方式
    double FVTotal;//合计付
    String VRemark;//备注
    String Voper;//操作人员
    String OperDate;//操作日期
    String VGName;//运输公司
    String VSite;//装车点电话
    double FPassArrived;//到货通过费用
    String ZTLoadStetus;

    String VestSite;//到货点电话

    /**
     * Read by getStatus below; it defaults to 0, so a new instance reports "待发车" until a status is
     * set.
     */
    int VStatus;//运单状态


    public String getTBStatus() {
        return TBStatus;
    }

    public void setTBStatus(String TBStatus) {
        this.TBStatus = TBStatus;
    }

    public String getTBValue() {
        return TBValue;
    }

    public void setTBValue(String TBValue) {
        this.TBValue = TBValue;
    }

    String TBStatus;//托带运单
    String TBValue;//托带运单值

    public List<DispatchEntryEntity> getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(List<DispatchEntryEntity> dataEntity) {
        this.dataEntity = dataEntity;
    }

    /**
     * Starts as an empty ArrayList, so getDataEntity returns null only after null is passed to the
     * setter. The setter keeps the caller's list itself, so later changes to that list show
     * through here. When an instance is serialized, the elements must be serializable too, or
     * writing a non-empty list fails with NotSerializableException.
     */
    public List<DispatchEntryEntity> dataEntity=new ArrayList<>();

    public int getVStatus() {
        return VStatus;
    }

    public void setVStatus(int value) {
        this.VStatus = value;
    }

    /**
     * Maps VStatus to a label: 0 gives "待发车", 1 gives "已发车" and 2 gives "已到达". Any other value,
     * such as 3 or -1, gives an empty string rather than null, so callers can show the result
     * without a null check.
     */
    public String getStatus(){

        if(getVStatus()==0){
            return "待发车";
        }else if(getVStatus()==1){
            return "已发车";
        }else if(getVStatus()==2){
            return "已到达";
        }else{
            return "";
        }

    }




    public String getVID() {
        return VID;
    }

    public void setVID(String value) {
        this.VID = value;
    }


    public String getCID() {
        return CID;
    }

    public void setCID(String value) {
        this.CID = value;
    }


    public String getVBst() {
        return VBst;
    }

    public void setVBst(String value) {
        this.VBst = value;
    }


    public String getVEst() {
        return VEst;
    }

    public void setVEst(String value) {
        this.VEst = value;
    }


    public String getVDate() {
        return VDate;
    }

    public void setVDate(String value) {
        this.VDate = value;
    }


    public String getVechileno() {
        return Vechileno;
    }

    public void setVechileno(String value) {
        this.Vechileno = value;
    }


    public String getDriver() {
        return Driver;
    }

    public void setDriver(String value) {
        this.Driver = value;
    }


    public String getDriTel() {
        return DriTel;
    }

    public void setDriTel(String value) {
        this.DriTel = value;
    }


    public double getRealWt() {
        return RealWt;
    }

    public void setRealWt(double value) {
        this.RealWt = value;
    }


    public double getVQty() {
        return VQty;
    }

    public void setVQty(double value) {
        this.VQty = value;
    }


    public double getVolume() {
        return Volume;
    }

    public void setVolume(double value) {
        this.Volume = value;
    }


    public double getFVCash() {
        return FVCash;
    }

    public void setFVCash(double value) {
        this.FVCash = value;
    }


    public double getFVCarry() {
        return FVCarry;
    }

    public void setFVCarry(double value) {
        this.FVCarry = value;
    }


    public double getFVBack() {
        return FVBack;
    }

    public void setFVBack(double value) {
        this.FVBack = value;
    }


    public double getFVCard() {
        return FVCard;
    }

    public void setFVCard(double value) {
        this.FVCard = value;
    }


    public double getFVYBack() {
        return FVYBack;
    }

    public void setFVYBack(double value) {
        this.FVYBack = value;
    }


    public String getVPayment() {
        return VPayment;
    }

    public void setVPayment(String value) {
        this.VPayment = value;
    }


    public double getFVTotal() {
        return FVTotal;
    }

    public void setFVTotal(double value) {
        this.FVTotal = value;
    }


    public String getVRemark() {
        return VRemark;
    }

    public void setVRemark(String value) {
        this.VRemark = value;
    }


    public String getVoper() {
        return Voper;
    }

    public void setVoper(String value) {
        this.Voper = value;
    }


    public String getOperDate() {
        return OperDate;
    }

    public void setOperDate(String value) {
        this.OperDate = value;
    }


    public String getVGName() {
        return VGName;
    }

    public void setVGName(String value) {
        this.VGName = value;
    }


    public String getVSite() {
        return VSite;
    }

    public void setVSite(String value) {
        this.VSite = value;
    }


    public double getFPassArrived() {
        return FPassArrived;
    }

    public void setFPassArrived(double value) {
        this.FPassArrived = value;
    }


    public String getZTLoadStetus() {
        return ZTLoadStetus;
    }

    public void setZTLoadStetus(String value) {
        this.ZTLoadStetus = value;
    }



    public String getVestSite() {
        return VestSite;
    }

    public void setVestSite(String value) {
        this.VestSite = value;
    }

}
