/*
 * Defines the record screen's view and presenter. The presenter loads vehicle records for a date
 * range and site and runs confirm, cancel, delete and insure actions by vehicle id. The view gets
 * the list or one success callback per action.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.record;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.VehicleEntity;

import java.util.List;

public interface DispatchRecordMContract {

  interface View extends BaseContract.View  {

    void loadSuccess(List<VehicleEntity> list);

    void comfirmSuccess();

    void cancelSuccess();

    void deleteSuccess();

    void insureSuccess();
  }

  interface  Presenter extends BaseContract.Presenter<View> {

    /**
     * date1 and date2 bound the range; the fragment fills them from DateUtil or the date picker.
     */
    void loadRecordList(String date1, String date2, String site);

    void comfirmStartCar(String vid, String userName);

    void cancelStartCar(String vid, String userName);

    void deleteCar(String vid, String userName, String vechileNo);

    /**
     * The fragment passes the chosen amount text as s, with any 万 already replaced by four zeros.
     */
    void pushInsure(String vid, String s);
  }
}
