/*
 * Holds one record as a plain mutable bean: a set of top-level text fields, one nested OrderBean,
 * and two lists of EntryBean and ImgBean rows. Each value is reachable through a getter and setter
 * pair that stores and returns it unchanged, with no checks, copying or derived values. The Gson
 * import is used only for the SerializedName annotation in OrderBean, which ties one field to a
 * JSON key that differs from its Java name. Reference fields, lists included, stay null until set,
 * and numeric fields in OrderBean and EntryBean start at zero.
 */
package com.renvanix.warehous.modules.program.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Instances carry no behaviour beyond field access, so any agreement between order, entry and
 * imglst, such as matching OrderId values, has to be kept by the code that fills them.
 */
public class VipEntity {

    /**
     * The first five fields have default package access, so code in the same package can read or
     * write them directly and bypass the setters; the remaining fields are private and reachable
     * only through accessors.
     */
    String UId;
    String UAccount;
    String UPhone;
    String CustName;
    String USite;
    /**
     * Top-level Est value; OrderBean holds its own value for the same JSON key under the Java name
     * EstX, so the two are separate and setting one never changes the other.
     */
    private String Est;
    private String Title;
    private String Pro;
    private String City;
    /**
     * Spelled Coutry in both the field and its accessors, so renaming it changes the accessor
     * names callers use and, under Gson's default field naming, the expected JSON key.
     */
    private String Coutry;
    private String Tel;
    private String Rec;
    private String Address;
    /**
     * Single nested order; null until set, so check it before reading its fields.
     */
    private OrderBean order;
    private String KuaiDiNo;
    private String KuaiDiStatus;
    private String BillType;
    private String BillName;
    private String BillNo;
    /**
     * Null rather than empty when never set, so iterate only after a null check.
     */
    private List<EntryBean> entry;
    /**
     * Same rule as entry: null until set, with no check on the rows it holds.
     */
    private List<ImgBean> imglst;

    public String getUId() {
        return UId;
    }

    public void setUId(String UId) {
        this.UId = UId;
    }

    public String getUAccount() {
        return UAccount;
    }

    public void setUAccount(String UAccount) {
        this.UAccount = UAccount;
    }

    public String getUPhone() {
        return UPhone;
    }

    public void setUPhone(String UPhone) {
        this.UPhone = UPhone;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String CustName) {
        this.CustName = CustName;
    }

    public String getUSite() {
        return USite;
    }

    public void setUSite(String USite) {
        this.USite = USite;
    }

    public String getEst() {
        return Est;
    }

    public void setEst(String Est) {
        this.Est = Est;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getPro() {
        return Pro;
    }

    public void setPro(String Pro) {
        this.Pro = Pro;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getCoutry() {
        return Coutry;
    }

    public void setCoutry(String Coutry) {
        this.Coutry = Coutry;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public String getRec() {
        return Rec;
    }

    public void setRec(String Rec) {
        this.Rec = Rec;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes rows changes
     * this bean's state.
     */
    public List<EntryBean> getEntry() {
        return entry;
    }

    public void setEntry(List<EntryBean> entry) {
        this.entry = entry;
    }

    public List<ImgBean> getImglst() {
        return imglst;
    }

    public void setImglst(List<ImgBean> imglst) {
        this.imglst = imglst;
    }

    public String getKuaiDiNo() {
        return KuaiDiNo;
    }

    public void setKuaiDiNo(String KuaiDiNo) {
        this.KuaiDiNo = KuaiDiNo;
    }

    public String getKuaiDiStatus() {
        return KuaiDiStatus;
    }

    public void setKuaiDiStatus(String KuaiDiStatus) {
        this.KuaiDiStatus = KuaiDiStatus;
    }

    public String getBillType() {
        return BillType;
    }

    public void setBillType(String BillType) {
        this.BillType = BillType;
    }

    public String getBillName() {
        return BillName;
    }

    public void setBillName(String BillName) {
        this.BillName = BillName;
    }

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String BillNo) {
        this.BillNo = BillNo;
    }

    /**
     * Static nested class, so it can be created without a VipEntity instance. It repeats several
     * names found in EntryBean (OrderId, OName, Qty, Weight, Volume), but the two types share no
     * code and nothing keeps their values in step.
     */
    public static class OrderBean {

        private String OrderId;
        private String OrderDate;
        private String OCustContract;
        private String Bst;
        /**
         * Gson reads and writes this field under the JSON key Est, not EstX, so renaming the Java
         * field leaves the wire name unchanged; removing the annotation would make the key follow
         * the field name.
         */
        @SerializedName("Est")
        private String EstX;
        private String EndRegion;
        private String OName;
        /**
         * Primitive numbers default to 0, so a missing value and an explicit 0 look the same to
         * callers.
         */
        private int Qty;
        private double Weight;
        private double Volume;
        private double OGValue;
        private String Shipper;
        private String ShipPhone;
        private String ShipCompany;
        private String Remark;
        /**
         * Bare int code with no constants or range checks here, so any value is accepted as given.
         */
        private int OStatus;
        private String AddSite;
        private String AddMan;
        private String AddMan2;
        private String AddTime;
        private int SubStatus;
        /**
         * Typed Object, so any value type can be stored; callers must check the runtime type
         * before casting, or the cast fails with ClassCastException.
         */
        private Object SubMan;
        private Object SubTime;

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getOrderDate() {
            return OrderDate;
        }

        public void setOrderDate(String orderDate) {
            OrderDate = orderDate;
        }

        public String getOCustContract() {
            return OCustContract;
        }

        public void setOCustContract(String OCustContract) {
            this.OCustContract = OCustContract;
        }

        public String getBst() {
            return Bst;
        }

        public void setBst(String Bst) {
            this.Bst = Bst;
        }

        public String getEstX() {
            return EstX;
        }

        /**
         * The parameter is named Est but writes EstX, the same field that carries the JSON key
         * Est.
         */
        public void setEstX(String Est) {
            this.EstX = Est;
        }

        public String getEndRegion() {
            return EndRegion;
        }

        public void setEndRegion(String EndRegion) {
            this.EndRegion = EndRegion;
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

        public void setQty(int Qty) {
            this.Qty = Qty;
        }

        public double getWeight() {
            return Weight;
        }

        public void setWeight(double Weight) {
            this.Weight = Weight;
        }

        public double getVolume() {
            return Volume;
        }

        public void setVolume(double Volume) {
            this.Volume = Volume;
        }

        public double getOGValue() {
            return OGValue;
        }

        public void setOGValue(double OGValue) {
            this.OGValue = OGValue;
        }

        public String getShipper() {
            return Shipper;
        }

        public void setShipper(String Shipper) {
            this.Shipper = Shipper;
        }

        public String getShipPhone() {
            return ShipPhone;
        }

        public void setShipPhone(String ShipPhone) {
            this.ShipPhone = ShipPhone;
        }

        public String getShipCompany() {
            return ShipCompany;
        }

        public void setShipCompany(String ShipCompany) {
            this.ShipCompany = ShipCompany;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getOStatus() {
            return OStatus;
        }

        public void setOStatus(int OStatus) {
            this.OStatus = OStatus;
        }

        public String getAddSite() {
            return AddSite;
        }

        public void setAddSite(String AddSite) {
            this.AddSite = AddSite;
        }

        public String getAddMan() {
            return AddMan;
        }

        public void setAddMan(String AddMan) {
            this.AddMan = AddMan;
        }

        public String getAddMan2() {
            return AddMan2;
        }

        public void setAddMan2(String AddMan2) {
            this.AddMan2 = AddMan2;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public int getSubStatus() {
            return SubStatus;
        }

        public void setSubStatus(int SubStatus) {
            this.SubStatus = SubStatus;
        }

        public Object getSubMan() {
            return SubMan;
        }

        public void setSubMan(Object SubMan) {
            this.SubMan = SubMan;
        }

        public Object getSubTime() {
            return SubTime;
        }

        public void setSubTime(Object SubTime) {
            this.SubTime = SubTime;
        }
    }

    /**
     * Static nested row type; ID is a primitive int, so a row whose ID was never set reports 0.
     */
    public static class EntryBean {

        private int ID;
        private String OrderId;
        private String OName;
        private int Qty;
        private double Weight;
        private double Volume;
        /**
         * Named GValue here but OGValue in OrderBean, so code copying between the two types must
         * map these names by hand.
         */
        private double GValue;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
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

        public void setQty(int Qty) {
            this.Qty = Qty;
        }

        public double getWeight() {
            return Weight;
        }

        public void setWeight(double Weight) {
            this.Weight = Weight;
        }

        public double getVolume() {
            return Volume;
        }

        public void setVolume(double Volume) {
            this.Volume = Volume;
        }

        public double getGValue() {
            return GValue;
        }

        public void setGValue(double GValue) {
            this.GValue = GValue;
        }
    }

    /**
     * Three text values per image, stored without checks; ImgUrl is kept as given, not parsed or
     * validated as a URL.
     */
    public static class ImgBean {

        private String FTID;
        private String ImgType;
        private String ImgUrl;

        public String getFTID() {
            return FTID;
        }

        public void setFTID(String FTID) {
            this.FTID = FTID;
        }

        public String getImgType() {
            return ImgType;
        }

        public void setImgType(String ImgType) {
            this.ImgType = ImgType;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }
}
