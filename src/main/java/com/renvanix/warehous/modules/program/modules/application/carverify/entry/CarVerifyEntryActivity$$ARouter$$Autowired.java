/*
 * ARouter injector that fills CarVerifyEntryActivity.params from the launching intent's Parcelable
 * extra named param_arg0 and casts it to Bundle. The key matches the name given in that field's
 * Autowired annotation.
 */
package com.renvanix.warehous.modules.program.modules.application.carverify.entry;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarVerifyEntryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarVerifyEntryActivity substitute = (CarVerifyEntryActivity)target;
    substitute.params = (Bundle) substitute.getIntent().getParcelableExtra("param_arg0");
  }
}
