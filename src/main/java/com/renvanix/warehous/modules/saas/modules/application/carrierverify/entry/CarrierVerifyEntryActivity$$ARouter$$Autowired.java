/*
 * Fills the activity's params field from its launching Intent when routing injection runs, reading
 * the Bundle stored under the extra key param_arg0.
 */
package com.renvanix.warehous.modules.saas.modules.application.carrierverify.entry;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarrierVerifyEntryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarrierVerifyEntryActivity substitute = (CarrierVerifyEntryActivity)target;
    // The key must match the one the caller used when putting the Bundle into the Intent; a
    // missing extra leaves params null.
    substitute.params = (Bundle)substitute.getIntent().getParcelableExtra("param_arg0");
  }
}
