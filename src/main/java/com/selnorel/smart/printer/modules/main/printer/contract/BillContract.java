/*
 * Declares two callbacks: one to cancel printing and one to deliver a list of SetTypeEntity
 * printer types.
 */
package com.selnorel.smart.printer.modules.main.printer.contract;

import com.selnorel.smart.printer.entity.SetTypeEntity;

import java.util.List;

public interface BillContract {
    void cancelPrinter();

    void printerTypes(List<SetTypeEntity> list);
}
