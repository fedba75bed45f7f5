/*
 * Pairs a view and a presenter for dispatch records. The presenter takes a date range and site to
 * load, or a vehicle id with a user name or amount to act on. It answers through the view's
 * callbacks, which carry the loaded vehicle list or report that a confirm, cancel, delete or
 * insure request succeeded.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.record;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.VehicleEntity;

import java.util.List;

public interface DispatchRecordContract {

    interface View extends BaseContract.View {

        /*加载数据完成*/
        void loadSuccess(List<VehicleEntity> list);

        /*发车确认完成*/
        void comfirmSuccess();

        /*取消发车确认完成*/
        void cancelSuccess();

        /*删除完成*/
        void deleteSuccess();

        /*投保完成*/
        void insureSuccess();

    }


    interface Presenter extends BaseContract.Presenter<View> {

        /*加载数据*/
        void loadRecordList(String date1, String date2, String site);

        /*车辆发车确认*/
        void comfirmStartCar(String vid, String userName);

        /*取消车辆发车确认*/
        void cancelStartCar(String vid, String userName);

        /*删除车辆*/
        void deleteCar(String vid, String userName, String vechileno);

        /*推送车辆投保*/
        void pushInsure(String vid, String friendValue);

    }
}
