/*
 * Holds one goods line of a reservation: a numeric ID, the owning order id, a name, a piece count,
 * weight, volume and goods value.
 */
package com.renvanix.warehous.modules.program.entity;

public class ReservationEntryEntity {


    /**
     * A long that defaults to 0, so a line never assigned an ID reads as 0 rather than null.
     */
    long ID;

    String OrderId;

    String OName;

    /**
     * An int, so whole pieces only; a fractional quantity cannot be stored here.
     */
    int Qty;

    double Weight;

    double Volume;

    /**
     * Kept as a double here, unlike the string OGValue in ReservationEntity.
     */
    double GValue;

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getOName() {
        return OName;
    }

    public void setOName(String OName) {
        this.OName = OName;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public double getWeight() {
        return Weight;
    }

    public void setWeight(double weight) {
        Weight = weight;
    }

    public double getVolume() {
        return Volume;
    }

    public void setVolume(double volume) {
        Volume = volume;
    }

    public double getGValue() {
        return GValue;
    }

    public void setGValue(double GValue) {
        this.GValue = GValue;
    }
}
