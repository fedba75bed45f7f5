/*
 * Holds one user context as a mutable bean: partner and foreign identifiers with their names, one
 * Setting object of numeric values, and a list of RForeign rows each holding an ID, a name and a
 * path string. Both nested types are inner classes, so each of their instances is tied to an
 * enclosing WareHouseUserEntity. Accessors store and return values unchanged, and references stay
 * null until set.
 */
package com.renvanix.warehous.modules.program.entity;

import java.util.List;

public class WareHouseUserEntity {

    String PartnerID;
    String PartnerName;
    String ForeignID;
    String ForeignName;
    /**
     * Null until set, so read its values only after a null check.
     */
    Setting SysSetting;

    public List<RForeign> getRForeign() {
        return RForeign;
    }

    public void setRForeign(List<RForeign> RForeign) {
        this.RForeign = RForeign;
    }

    /**
     * The field shares its name with the RForeign type, which compiles because Java keeps type and
     * field names apart.
     */
    List<RForeign> RForeign;

    public String getPartnerID() {
        return PartnerID;
    }

    public void setPartnerID(String PartnerID) {
        this.PartnerID = PartnerID;
    }

    public String getPartnerName() {
        return PartnerName;
    }

    public void setPartnerName(String PartnerName) {
        this.PartnerName = PartnerName;
    }

    public String getForeignID() {
        return ForeignID;
    }

    public void setForeignID(String ForeignID) {
        this.ForeignID = ForeignID;
    }

    public String getForeignName() {
        return ForeignName;
    }

    public void setForeignName(String ForeignName) {
        this.ForeignName = ForeignName;
    }

    public Setting getSysSetting() {
        return SysSetting;
    }

    public void setSysSetting(Setting SysSetting) {
        this.SysSetting = SysSetting;
    }

    /**
     * Non-static inner class: outside an instance method of WareHouseUserEntity it must be created
     * as outer.new Setting(), and each instance keeps a hidden reference to its enclosing object.
     */
    public class Setting {
        /**
         * Stored as double, not int, so a caller using one of these as a count must convert it.
         */
        double DecimalLenPrice;
        double DecimalLenQty;
        double DecimalLenWeight;
        double DecimalLenVolume;
        double DecimalLenLength;

        public double getDecimalLenPrice() {
            return DecimalLenPrice;
        }

        public void setDecimalLenPrice(double decimalLenPrice) {
            DecimalLenPrice = decimalLenPrice;
        }

        public double getDecimalLenQty() {
            return DecimalLenQty;
        }

        public void setDecimalLenQty(double decimalLenQty) {
            DecimalLenQty = decimalLenQty;
        }

        public double getDecimalLenWeight() {
            return DecimalLenWeight;
        }

        public void setDecimalLenWeight(double decimalLenWeight) {
            DecimalLenWeight = decimalLenWeight;
        }

        public double getDecimalLenVolume() {
            return DecimalLenVolume;
        }

        public void setDecimalLenVolume(double decimalLenVolume) {
            DecimalLenVolume = decimalLenVolume;
        }

        public double getDecimalLenLength() {
            return DecimalLenLength;
        }

        public void setDecimalLenLength(double decimalLenLength) {
            DecimalLenLength = decimalLenLength;
        }
    }

    /**
     * Also non-static, with the same creation rule as Setting; RoutingPath is kept as plain text
     * and not checked here.
     */
    public class RForeign {
        String FrameID;
        String FrameName;
        String RoutingPath;

        public String getFrameID() {
            return FrameID;
        }

        public void setFrameID(String frameID) {
            FrameID = frameID;
        }

        public String getFrameName() {
            return FrameName;
        }

        public void setFrameName(String frameName) {
            FrameName = frameName;
        }

        public String getRoutingPath() {
            return RoutingPath;
        }

        public void setRoutingPath(String routingPath) {
            RoutingPath = routingPath;
        }
    }
}
