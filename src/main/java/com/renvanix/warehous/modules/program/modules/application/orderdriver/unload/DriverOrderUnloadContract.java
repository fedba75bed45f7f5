/*
 * Declares the screen contract that pairs a view with a presenter: the presenter sends requests
 * keyed by a vehicle id or an ftid, and the view receives one callback for each successful
 * outcome, while failures go through the shared base view methods.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.unload;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;

import java.util.List;

public interface DriverOrderUnloadContract {
    interface View extends BaseContract.View{

        /**
         * Receives the list parsed from the reply's results when loadEntryList gets status "S".
         */
        void loadListSuccess(List<VehicleDetailsEntity> loadEntities);

        void loadListFail(String error);

        /**
         * Signals success of pushDischargeCargo only; submitArriveData reports its success through
         * the base submitSuccess instead.
         */
        void submitXhSuccess();

        void changeSuccess();

        void querySuccess(SignEntity signEntity);
    }

    interface Presenter extends BaseContract.Presenter<DriverOrderUnloadContract.View>{
        /**
         * 加载车辆明细列表
         * @param VId
         */
        void loadEntryList(String VId);

        /**
         * 提交卸车数据
         * @param VId
         * @param userName
         * @param site
         * @param loadStatus
         */
        void pushDischargeCargo(String VId, String userName, String site,String loadStatus);

        /**
         * 提交到车确认信息
         * @param VId
         * @param site
         */
        void submitArriveData(String VId,String site);

        /**
         * The presenter adds the logged-in user's name and login site to ftid and lEndSite, and
         * success arrives as changeSuccess.
         */
        void changeBillFtid(String ftid, String lEndSite);

        void queryFtid(String ftid);
    }
}
