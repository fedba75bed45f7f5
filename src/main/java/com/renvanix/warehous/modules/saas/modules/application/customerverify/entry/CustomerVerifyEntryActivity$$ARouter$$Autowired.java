/*
 * Fills CustomerVerifyEntryActivity.params from its launching Intent. inject looks up ARouter's
 * SerializationService, casts target to the activity and reads the Parcelable extra "param_arg0"
 * as a Bundle. A missing extra leaves params null, and a target of another type throws
 * ClassCastException.
 */
package com.renvanix.warehous.modules.saas.modules.application.customerverify.entry;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomerVerifyEntryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerVerifyEntryActivity substitute = (CustomerVerifyEntryActivity)target;
    substitute.params = (Bundle) substitute.getIntent().getParcelableExtra("param_arg0");
  }
}
