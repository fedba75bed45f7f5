/*
 * Copies the launching Intent's "param_arg1" string extra into the activity's PartnerID field when
 * ARouter injects it, so the activity can send it as the partner filter.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutorder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WarehouseOutOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WarehouseOutOrderActivity substitute = (WarehouseOutOrderActivity)target;
    // If the Intent has no such extra, getStringExtra returns null and PartnerID stays null.
    substitute.PartnerID = substitute.getIntent().getStringExtra("param_arg1");
  }
}
