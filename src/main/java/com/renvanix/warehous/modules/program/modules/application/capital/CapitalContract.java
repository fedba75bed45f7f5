/*
 * Pairs the capital screens with their presenter: the presenter issues report, dictionary and
 * voucher-cancel requests, and the view receives lists or failure text back. The presenter also
 * calls showContent, showError, submitSuccess and similar methods that are not declared here, so
 * these come from BaseContract.View.
 */
package com.renvanix.warehous.modules.program.modules.application.capital;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.CapitalEntity;
import com.renvanix.warehous.modules.program.entity.CapitalTotalEntity;
import com.renvanix.warehous.modules.program.entity.DictionaryEntity;

import java.util.List;

public interface CapitalContract {
    interface Presenter extends BaseContract.Presenter<View> {
        void loadData(String fromDate, String toDate, String type, String site);

        void loadDictionary(String id);

        /**
         * The argument order here is site then type, the reverse of loadData, so callers must
         * match each signature.
         */
        void loadTotalData(String startDate, String endDate, String site, String type, String status, String direction);

        void deleteFundVoucher(String fundVoucherId);
    }

    interface View extends BaseContract.View {
        void showData(List<CapitalEntity> data);

        void loadDictionarySuccess(List<DictionaryEntity> dictionaries);

        void loadFail(String message);

        void loadTotalSuccess(List<CapitalTotalEntity> data);
    }
}
