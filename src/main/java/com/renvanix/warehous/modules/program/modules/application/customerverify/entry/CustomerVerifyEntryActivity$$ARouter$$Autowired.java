/*
 * Fills CustomerVerifyEntryActivity's params field from the launching Intent, reading the
 * Parcelable extra stored under "param_arg0", the name given in @Autowired. The target must be
 * that activity, or the cast throws ClassCastException.
 */
package com.renvanix.warehous.modules.program.modules.application.customerverify.entry;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomerVerifyEntryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerVerifyEntryActivity substitute = (CustomerVerifyEntryActivity)target;
    substitute.params = substitute.getIntent().getParcelableExtra("param_arg0");
  }
}
