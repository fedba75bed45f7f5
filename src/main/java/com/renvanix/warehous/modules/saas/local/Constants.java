/*
 * Holds integer codes for kinds of freight charge, grouped under FreightStruct.
 */
package com.renvanix.warehous.modules.saas.local;

public class Constants {
    /**
     * Interface fields are implicitly public static final; the twelve codes are distinct but not
     * declared in numeric order, as insuranceMoney 550 comes before collectionMoney 500.
     */
    public interface FreightStruct {
        public static final int trafficMoney = 100;
        public static final int returnCharge = 200;
        public static final int receivingMoney = 250;
        public static final int deliveryMoney = 300;
        public static final int otherMoney = 350;
        public static final int advanceSwithCharge = 400;
        public static final int deliveryCharge = 450;
        public static final int insuranceMoney = 550;
        public static final int collectionMoney = 500;
        public static final int otherPayMoneyOne = 600;
        public static final int collectionServiceMoney = 650;
        public static final int serviceFee = 700;
    }
}
