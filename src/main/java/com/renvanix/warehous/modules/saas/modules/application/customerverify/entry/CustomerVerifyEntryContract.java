package com.renvanix.warehous.modules.saas.modules.application.customerverify.entry;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.CustomerVerifyEntryEntity;

import java.util.List;

/**
 * 客户对账单 - 详情
 */
public interface CustomerVerifyEntryContract {
    /**
     * showData receives the rows of one requested page.
     */
    interface View extends BaseContract.View {
        /**
         * 显示数据
         *
         * @param mDatas mDatas
         */
        void showData(List<CustomerVerifyEntryEntity> mDatas);
    }

    /**
     * loadData sends custName as "shipper" when type is "发货客户", otherwise as "receiver". The sites
     * become the "networks" array.
     */
    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 加载数据
         *
         * @param startDate
         * @param endDate
         * @param balanceStr
         * @param pageNum
         * @param limit
         */
        void loadData(String custName, String startDate, String endDate, String type, String[] sites, String balanceStr, int pageNum, int limit);
    }

}
