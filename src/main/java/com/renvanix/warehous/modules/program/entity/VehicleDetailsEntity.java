/*
 * Adds a read-only CheckStatus string to the inherited BillEntity waybill fields.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 车辆明细中的运单
 */
public class VehicleDetailsEntity extends BillEntity {
    String CheckStatus;

    public String getCheckStatus() {
        return CheckStatus;
    }
}
