/*
 * Holds one printer's MAC and validate status; only getters exist, so nothing outside the package
 * sets them.
 */
package com.selnorel.smart.printer.entity;

/**
 * 打印机授权状态(GetMachineStatusBatch 返回)，validate_status 1 为已授权
 */
public class MachineEntity {
    String machine_mac;
    int validate_status;

    public String getMachine_mac() {
        return machine_mac;
    }

    public int getValidate_status() {
        return validate_status;
    }
}
