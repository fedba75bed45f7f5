/*
 * Defines the contract between the batch-sign screen and its presenter. The view adds nothing to
 * BaseContract.View. The presenter offers four single-waybill submit calls, two taking a prebuilt
 * field map and two taking positional strings, plus a conversion of the selected waybills into
 * payment data.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signbatch;

import com.selnorel.smart.sdk.entity.SDKPayEntity;
import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.SignEntity;

import java.util.List;
import java.util.Map;

public interface SignBatchContract {
    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter<SignBatchContract.View> {

        void pushHDBatchParmas(String FTID, String ZTMan, String ZTRemark);

        void pushZSBatchParmas(String FTID, String ZTMan, String ZTCardNo, String ZTRemark, String CSigPhone);

        void pushZTBatchParmas(Map<String, String> params);

        void pushSHBatchParmas(Map<String, String> params);

        /**
         * 获取支付数据
         */
        SDKPayEntity getSDKPayEntity(List<SignEntity> selectData);
    }
}
