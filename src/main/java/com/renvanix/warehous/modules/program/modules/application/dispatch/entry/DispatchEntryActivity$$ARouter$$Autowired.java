/*
 * Reads the launching Intent's serializable "entity" extra into DispatchEntryActivity's
 * vehicleEntity field when ARouter injects into the activity.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.program.entity.VehicleEntity;

public class DispatchEntryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DispatchEntryActivity substitute = (DispatchEntryActivity)target;
    // The cast throws ClassCastException if the extra holds another type. A missing extra leaves
    // the field null, and createFragments calls getVID on it without a check.
    substitute.vehicleEntity = (VehicleEntity) substitute.getIntent().getSerializableExtra("entity");
  }
}
