/*
 * Declares callbacks for cancelling printing, printing one FtbqlistEntity with chosen printer
 * types, and receiving printer types together with an int type.
 */
package com.selnorel.smart.printer.modules.main.printer.contract;

import com.selnorel.smart.printer.entity.FtbqlistEntity;
import com.selnorel.smart.printer.entity.SetTypeEntity;

import java.util.List;

public interface BillRepairContract {
    void cancelPrinter();

    void print(FtbqlistEntity ftbqlistEntity, List<SetTypeEntity> printerTypes);

    void printerTypes(List<SetTypeEntity> list, int type);
}
