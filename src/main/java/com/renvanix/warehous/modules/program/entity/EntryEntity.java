/*
 * Holds one entry record as mutable state: String identifiers, an int quantity and a set of double
 * amounts and prices, set and read through getter/setter pairs. Nothing is validated or computed,
 * so the price fields are never multiplied by the quantity, weight or volume. Doubles keep about
 * 15 to 16 significant digits, unlike the float fields in the DrivingExpenses entities. Copying a
 * double into one of those floats rounds it: for example, 1234567.8 becomes 1234567.75.
 */
package com.renvanix.warehous.modules.program.entity;


public class EntryEntity {


    /**
     * The fields have no access modifier, so they are package-private. Any class in the same
     * package can read or write them directly, bypassing the setters.
     */
    String EntryID;
    String FName;
    String FTID;
    String Pack;
    /**
     * Qty is an int here, so it defaults to 0 and cannot exceed 2147483647.
     * DrivingExpensesBillEntity holds its Qty as a String.
     */
    int Qty;
    double Volume;
    double Weight;
    /**
     * Each price is stored independently of Qty, Volume and Weight. No product or total is derived
     * from them.
     */
    double QtyPrice;
    double VolumePrice;
    double WeightPrice;
    /**
     * ID and EntryID are separate Strings, and the class does not link or compare them.
     */
    String ID;
    String Model;
    double GLFLoad;
    double GForlift;
    double GUnLoad;
    double GLRecGoodsMoney;
    double GLFReceipt;
    double GLFTTranMoney;
    double FBasic;
    double FDValue;
    double FISafe;
    double GDDHK;
    double GField1;
    double GLFDelive;
    double GLFPack;
    double GTransfer;
    double GWeighing;

    public double getFBasic() {
        return FBasic;
    }

    public void setFBasic(double FBasic) {
        this.FBasic = FBasic;
    }

    public double getFDValue() {
        return FDValue;
    }

    public void setFDValue(double FDValue) {
        this.FDValue = FDValue;
    }

    public double getFISafe() {
        return FISafe;
    }

    public void setFISafe(double FISafe) {
        this.FISafe = FISafe;
    }

    public double getGDDHK() {
        return GDDHK;
    }

    public void setGDDHK(double GDDHK) {
        this.GDDHK = GDDHK;
    }

    public double getGField1() {
        return GField1;
    }

    public void setGField1(double GField1) {
        this.GField1 = GField1;
    }

    public double getGLFDelive() {
        return GLFDelive;
    }

    public void setGLFDelive(double GLFDelive) {
        this.GLFDelive = GLFDelive;
    }

    public double getGLFPack() {
        return GLFPack;
    }

    public void setGLFPack(double GLFPack) {
        this.GLFPack = GLFPack;
    }

    public double getGTransfer() {
        return GTransfer;
    }

    public void setGTransfer(double GTransfer) {
        this.GTransfer = GTransfer;
    }

    public double getGWeighing() {
        return GWeighing;
    }

    public void setGWeighing(double GWeighing) {
        this.GWeighing = GWeighing;
    }

    public String getEntryID() {
        return EntryID;
    }

    public void setEntryID(String EntryID) {
        this.EntryID = EntryID;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public String getFTID() {
        return FTID;
    }

    public void setFTID(String FTID) {
        this.FTID = FTID;
    }

    public String getPack() {
        return Pack;
    }

    public void setPack(String Pack) {
        this.Pack = Pack;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int Qty) {
        this.Qty = Qty;
    }

    public double getVolume() {
        return Volume;
    }

    public void setVolume(double Volume) {
        this.Volume = Volume;
    }

    public double getWeight() {
        return Weight;
    }

    public void setWeight(double Weight) {
        this.Weight = Weight;
    }

    public double getQtyPrice() {
        return QtyPrice;
    }

    public void setQtyPrice(double QtyPrice) {
        this.QtyPrice = QtyPrice;
    }

    public double getVolumePrice() {
        return VolumePrice;
    }

    public void setVolumePrice(double VolumePrice) {
        this.VolumePrice = VolumePrice;
    }

    public double getWeightPrice() {
        return WeightPrice;
    }

    public void setWeightPrice(double WeightPrice) {
        this.WeightPrice = WeightPrice;
    }

    /**
     * JavaBeans naming keeps this property as ID, because its first two letters are capitals.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String Model) {
        this.Model = Model;
    }

    public double getGLFLoad() {
        return GLFLoad;
    }

    public void setGLFLoad(double GLFLoad) {
        this.GLFLoad = GLFLoad;
    }

    public double getGForlift() {
        return GForlift;
    }

    public void setGForlift(double GForlift) {
        this.GForlift = GForlift;
    }

    /**
     * This getter is condensed onto one line but behaves like the others: it returns the field
     * unchanged.
     */
    public double getGUnLoad() {        return GUnLoad;    }

    public void setGUnLoad(double GUnLoad) {        this.GUnLoad = GUnLoad;    }

    public double getGLRecGoodsMoney() {
        return GLRecGoodsMoney;
    }

    public void setGLRecGoodsMoney(double GLRecGoodsMoney) {
        this.GLRecGoodsMoney = GLRecGoodsMoney;
    }

    public double getGLFReceipt() {
        return GLFReceipt;
    }

    public void setGLFReceipt(double GLFReceipt) {
        this.GLFReceipt = GLFReceipt;
    }

    public double getGLFTTranMoney() {
        return GLFTTranMoney;
    }

    /**
     * The argument is stored as given. No setter here rejects negative or NaN values.
     */
    public void setGLFTTranMoney(double GLFTTranMoney) {
        this.GLFTTranMoney = GLFTTranMoney;
    }
}
