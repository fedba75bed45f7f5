/*
 * Fills DispatchEntryPActivity's vehicleEntity from the launching Intent's serializable extra
 * "entity", cast to VehicleEntity. A missing extra leaves the field null. It also looks up
 * ARouter's SerializationService into a field.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.program.entity.VehicleEntity;

public class DispatchEntryPActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DispatchEntryPActivity substitute = (DispatchEntryPActivity)target;
    substitute.vehicleEntity = (VehicleEntity)substitute.getIntent().getSerializableExtra("entity");
  }
}
