/*
 * Fills the activity's reservationEntity field from its launch intent. On each inject call the
 * ARouter serialization service is looked up and used to parse the string extra "param_arg0" into
 * a ReservationEntity. Without that service the field is left untouched and an error is logged.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.confirm;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.program.entity.ReservationEntity;

public class WarehouseInConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WarehouseInConfirmActivity substitute = (WarehouseInConfirmActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type ReservationEntity at runtime, so
      // the parser knows which type to build.
      substitute.reservationEntity = serializationService.parseObject(substitute.getIntent().getStringExtra("param_arg0"), new TypeWrapper<ReservationEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'reservationEntity' in class 'WarehouseInConfirmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
