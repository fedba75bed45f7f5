/*
 * Fills the activity's vipEntity field from the launching intent. It looks up a
 * SerializationService through ARouter and parses the "param_arg0" string extra into a VipEntity.
 * If no such service is registered, the field is left untouched and only an error is logged.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.program.entity.VipEntity;

public class WarehouseInAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WarehouseInAddActivity substitute = (WarehouseInAddActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic VipEntity type available at runtime,
      // so the parser knows the target type.
      substitute.vipEntity = serializationService.parseObject(substitute.getIntent().getStringExtra("param_arg0"), new TypeWrapper<VipEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'vipEntity' in class 'WarehouseInAddActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
