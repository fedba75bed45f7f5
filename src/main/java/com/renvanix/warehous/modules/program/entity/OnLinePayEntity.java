/*
 * Adds to BillEntity an int payment type, which is 0 until set, and a button flag that starts
 * true, so a new instance shows the option.
 */
package com.renvanix.warehous.modules.program.entity;

public class OnLinePayEntity extends BillEntity {
    int paymentType; //支付类型
    boolean isShowButton = true; //是否显示支付选项

    public boolean isShowButton() {
        return isShowButton;
    }

    public void setShowButton(boolean showButton) {
        isShowButton = showButton;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }
}
