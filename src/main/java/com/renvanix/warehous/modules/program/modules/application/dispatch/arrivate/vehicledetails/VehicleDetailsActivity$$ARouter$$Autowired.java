/*
 * Fills VehicleDetailsActivity's vid and isReachModule from its launching intent's extras, using
 * the keys "vid" and "param_arg0".
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.vehicledetails;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VehicleDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VehicleDetailsActivity substitute = (VehicleDetailsActivity)target;
    substitute.vid = substitute.getIntent().getStringExtra("vid");
    // The current field value is the default, so isReachModule stays false unless the caller put a
    // "param_arg0" boolean extra.
    substitute.isReachModule = substitute.getIntent().getBooleanExtra("param_arg0", substitute.isReachModule);
  }
}
