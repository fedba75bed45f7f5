/*
 * Extends BillEntity with one pay-status string and is serializable; the setter accepts any
 * string, including null.
 */
package com.renvanix.warehous.modules.program.entity;

import java.io.Serializable;

public class ComprehensiveFTEntity extends BillEntity implements Serializable {

    /**
     * 费用类型 cash 现付，arrive 到付
     */
    private String PayStatus;


    public String getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(String payStatus) {
        PayStatus = payStatus;
    }


}
