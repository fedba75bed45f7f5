/*
 * Extends BillEntity with one extra text field, SHFTMoney, which is stored and returned unchanged.
 */
package com.renvanix.warehous.modules.program.entity;

public class ShortEntity extends BillEntity {
    String SHFTMoney;

    public String getSHFTMoney() {
        return SHFTMoney;
    }

    public void setSHFTMoney(String SHFTMoney) {
        this.SHFTMoney = SHFTMoney;
    }
}
