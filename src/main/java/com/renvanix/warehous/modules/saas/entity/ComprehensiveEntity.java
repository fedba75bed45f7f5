/*
 * Groups one order's data into a single object: a BillEntity, a list of BillEntryEntity, two lists
 * of SignEntity and a ShipOrderSwitchInfoEntity, each with a plain getter and setter.
 */
package com.renvanix.warehous.modules.saas.entity;

import java.util.List;

public class ComprehensiveEntity {
    BillEntity shipOrderInfo;

    /**
     * The setters store the list reference passed in without copying it, so later changes to that
     * list show through the getter. An unset list stays null rather than empty.
     */
    List<BillEntryEntity> shipOrderDetailInfo;

    List<SignEntity> shipOrderSignInfo;

    /**
     * Both sign lists share the SignEntity type, and the caller, not this class, decides which
     * entries go in which list.
     */
    List<SignEntity> shipOrderBackInfo;

    ShipOrderSwitchInfoEntity shipOrderSwitchInfo;

    public BillEntity getShipOrderInfo() {
        return shipOrderInfo;
    }

    public void setShipOrderInfo(BillEntity shipOrderInfo) {
        this.shipOrderInfo = shipOrderInfo;
    }

    public List<BillEntryEntity> getShipOrderDetailInfo() {
        return shipOrderDetailInfo;
    }

    public void setShipOrderDetailInfo(List<BillEntryEntity> shipOrderDetailInfo) {
        this.shipOrderDetailInfo = shipOrderDetailInfo;
    }

    public List<SignEntity> getShipOrderSignInfo() {
        return shipOrderSignInfo;
    }

    public void setShipOrderSignInfo(List<SignEntity> shipOrderSignInfo) {
        this.shipOrderSignInfo = shipOrderSignInfo;
    }

    public List<SignEntity> getShipOrderBackInfo() {
        return shipOrderBackInfo;
    }

    public void setShipOrderBackInfo(List<SignEntity> shipOrderBackInfo) {
        this.shipOrderBackInfo = shipOrderBackInfo;
    }

    public ShipOrderSwitchInfoEntity getShipOrderSwitchInfo() {
        return shipOrderSwitchInfo;
    }

    public void setShipOrderSwitchInfo(ShipOrderSwitchInfoEntity shipOrderSwitchInfo) {
        this.shipOrderSwitchInfo = shipOrderSwitchInfo;
    }
}
