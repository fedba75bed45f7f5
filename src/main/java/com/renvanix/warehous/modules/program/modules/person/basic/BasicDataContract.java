/*
 * Declares the contract between the basic-data presenter and its view. The presenter accepts
 * entity lists, a StoreAuxiliary and an interrupt request. The view is sent grouped entity lists,
 * success and error signals, integer and per-entity progress, and a boolean for the customer-count
 * prompt.
 */
package com.renvanix.warehous.modules.program.modules.person.basic;

import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BasicDataGroupEntity;

import java.util.List;

public interface BasicDataContract {

    interface Presenter extends BaseContract.Presenter<View> {

        void checkCustomerCount(List<BasicDataGroupEntity.BasicDataEntity> entityList);

        /**
         * Takes three separate lists of the same entity type: the main list, a customer list and a
         * list of existing data.
         */
        void loadBasicData(List<BasicDataGroupEntity.BasicDataEntity> entityList, List<BasicDataGroupEntity.BasicDataEntity> customerList,
                           List<BasicDataGroupEntity.BasicDataEntity> existDataList);

        void interruptDataRequest();

        void loadData(StoreAuxiliary auxiliary);
    }

    interface View extends BaseContract.View {

        void showData(List<BasicDataGroupEntity> groupEntityList);

        void loadBasicSuccessful();

        void showException(String exception);

        void showProgress(int progress);

        void showCustomerProgress(BasicDataGroupEntity.BasicDataEntity entity);

        //展示客户资料提示数量
        void showCustomerCountShip(boolean flag);
    }

}
