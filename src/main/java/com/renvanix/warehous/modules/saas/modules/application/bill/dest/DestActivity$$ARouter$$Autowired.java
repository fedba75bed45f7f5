/*
 * Fills DestActivity's keyword field from the launching intent's param_arg0 string extra. The
 * target passed to inject must be a DestActivity, or the cast throws.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.dest;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DestActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DestActivity substitute = (DestActivity)target;
    substitute.keyword = substitute.getIntent().getStringExtra("param_arg0");
  }
}
