/*
 * Holds one entry's text fields and money figures, each behind a getter and a setter that only
 * read or overwrite its own field. The fields are declared in three places, near the top, in the
 * middle and just before the end. Declaration order has no effect, so every field belongs to each
 * instance in the same way. The class computes nothing, so totalMoney, payMoney and the other
 * amounts agree only if the code that fills them makes them agree.
 */
package com.renvanix.warehous.modules.saas.entity;

public class CarrierVerifyEntryEntity {
    /**
     * The fields have package access, so classes in the same package may set them directly,
     * skipping the setters.
     */
    String switchNo;
    String shipNo;

    String startPhone;
    String destPhone;

    /**
     * switchTime is a plain String with no parsing, so any text or null is kept as is.
     */
    String switchTime;
    String network;
    /**
     * yinshouTotalMoney, yinfuTotalMoney, yifuMoney and yishouMoney are separate doubles that
     * default to 0.0. yinfuStatus is a String set on its own, so nothing ties its value to these
     * amounts.
     */
    double yinshouTotalMoney;
    double yinfuTotalMoney;

    double yifuMoney;
    String yinfuStatus;
    double yishouMoney;

    double miDSendMoney;

    public String getSwitchNo() {
        return switchNo;
    }

    public void setSwitchNo(String switchNo) {
        this.switchNo = switchNo;
    }

    public String getShipNo() {
        return shipNo;
    }

    public void setShipNo(String shipNo) {
        this.shipNo = shipNo;
    }

    public String getStartPhone() {
        return startPhone;
    }

    public void setStartPhone(String startPhone) {
        this.startPhone = startPhone;
    }

    public String getDestPhone() {
        return destPhone;
    }

    public void setDestPhone(String destPhone) {
        this.destPhone = destPhone;
    }

    public String getSwitchTime() {
        return switchTime;
    }

    public void setSwitchTime(String switchTime) {
        this.switchTime = switchTime;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    /**
     * This second block of fields starts here. totalMoney is not summed from dischargeMoney
     * through ohterMoney: setting loadingMoney to 30 and forkliftMoney to 10 leaves totalMoney at
     * 0.0 until setTotalMoney is called.
     */
    String creater;
    double dischargeMoney;

    double loadingMoney;
    double forkliftMoney;
    double weighingMoney;
    double packageMoney;
    double ohterMoney;
    double totalMoney;

    double payMoney;
    double returnMidMoney;

    /**
     * isReturnMidMoney is an int that defaults to 0. The class gives its values no meaning and
     * does not link it to returnMidMoney.
     */
    int isReturnMidMoney;

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public double getYinshouTotalMoney() {
        return yinshouTotalMoney;
    }

    public void setYinshouTotalMoney(double yinshouTotalMoney) {
        this.yinshouTotalMoney = yinshouTotalMoney;
    }

    public double getYinfuTotalMoney() {
        return yinfuTotalMoney;
    }

    public void setYinfuTotalMoney(double yinfuTotalMoney) {
        this.yinfuTotalMoney = yinfuTotalMoney;
    }

    public double getYifuMoney() {
        return yifuMoney;
    }

    public void setYifuMoney(double yifuMoney) {
        this.yifuMoney = yifuMoney;
    }

    public String getYinfuStatus() {
        return yinfuStatus;
    }

    public void setYinfuStatus(String yinfuStatus) {
        this.yinfuStatus = yinfuStatus;
    }

    public double getYishouMoney() {
        return yishouMoney;
    }

    public void setYishouMoney(double yishouMoney) {
        this.yishouMoney = yishouMoney;
    }

    public double getMiDSendMoney() {
        return miDSendMoney;
    }

    public void setMiDSendMoney(double miDSendMoney) {
        this.miDSendMoney = miDSendMoney;
    }

    public double getDischargeMoney() {
        return dischargeMoney;
    }

    public void setDischargeMoney(double dischargeMoney) {
        this.dischargeMoney = dischargeMoney;
    }

    public double getLoadingMoney() {
        return loadingMoney;
    }

    public void setLoadingMoney(double loadingMoney) {
        this.loadingMoney = loadingMoney;
    }

    public double getForkliftMoney() {
        return forkliftMoney;
    }

    public void setForkliftMoney(double forkliftMoney) {
        this.forkliftMoney = forkliftMoney;
    }

    public double getWeighingMoney() {
        return weighingMoney;
    }

    public void setWeighingMoney(double weighingMoney) {
        this.weighingMoney = weighingMoney;
    }

    public double getPackageMoney() {
        return packageMoney;
    }

    public void setPackageMoney(double packageMoney) {
        this.packageMoney = packageMoney;
    }

    /**
     * The accessor names keep the field's spelling, ohterMoney, so any mapping by property name
     * must use that exact spelling.
     */
    public double getOhterMoney() {
        return ohterMoney;
    }

    public void setOhterMoney(double ohterMoney) {
        this.ohterMoney = ohterMoney;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getReturnMidMoney() {
        return returnMidMoney;
    }

    public void setReturnMidMoney(double returnMidMoney) {
        this.returnMidMoney = returnMidMoney;
    }

    public int getIsReturnMidMoney() {
        return isReturnMidMoney;
    }

    public void setIsReturnMidMoney(int isReturnMidMoney) {
        this.isReturnMidMoney = isReturnMidMoney;
    }

    /**
     * createTime is declared last but behaves like every other field, staying null until
     * setCreateTime runs.
     */
    String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
