/*
 * Contract between the voucher screen and its presenter: the presenter adds or updates a voucher
 * from header values plus per-entry parameter maps and loads entries by id, and the view receives
 * the loaded entries or a failure message.
 */
package com.renvanix.warehous.modules.program.modules.finance.financialvoucher;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.VoucherEntryEntity;

import java.util.List;
import java.util.Map;

public interface FinancialVoucherContract {

    interface View extends BaseContract.View{

        void loadEntrySuccess(List<VoucherEntryEntity> result);
        void loadFail(String msg);
    }

    interface  Presenter extends BaseContract.Presenter<FinancialVoucherContract.View>{

        void addFundVoucher(String date, String type, String direction, List<Map<String, Object>> mDataList);

        void updateFundVoucher(String vpid,String date, String type, String direction, List<Map<String, Object>> mDataList);

        void loadEntry(String oid);
    }

}
