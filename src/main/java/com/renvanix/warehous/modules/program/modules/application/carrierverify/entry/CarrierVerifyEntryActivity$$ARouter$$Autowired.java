/*
 * Copies the launch arguments into CarrierVerifyEntryActivity when ARouter injects it: inject
 * casts the target and reads the Bundle stored under the "param_arg0" Intent extra into its params
 * field. setUpData later reads the report query values from that field.
 */
package com.renvanix.warehous.modules.program.modules.application.carrierverify.entry;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarrierVerifyEntryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarrierVerifyEntryActivity substitute = (CarrierVerifyEntryActivity)target;
    substitute.params = (Bundle) substitute.getIntent().getParcelableExtra("param_arg0");
  }
}
