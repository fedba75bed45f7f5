/*
 * Fills BillDetialActivity's autowired fields from its launching intent when the router injects
 * it; it reads the string extra "param_arg0" into ftid.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.detial;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillDetialActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched from the router on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target passed in must be a BillDetialActivity, or this cast throws.
    BillDetialActivity substitute = (BillDetialActivity)target;
    // getStringExtra gives null when the extra is absent, so ftid can be null here.
    substitute.ftid = substitute.getIntent().getStringExtra("param_arg0");
  }
}
