/*
 * Holds FName, Qty, Weight, Volume, Pack, ID and Model for one goods item as package-private
 * fields with plain getters and setters and no logic.
 */
package com.renvanix.warehous.modules.program.entity;

public class OrderEntryEntity {
    String FName;
    /**
     * Qty is an int defaulting to 0, and Weight and Volume are doubles defaulting to 0.0, so an
     * unset item reads as zero rather than null.
     */
    int Qty;
    double Weight;
    double Volume;
    String Pack;
    String ID;
    String Model;

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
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

    public String getPack() {
        return Pack;
    }

    public void setPack(String pack) {
        Pack = pack;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }
}
