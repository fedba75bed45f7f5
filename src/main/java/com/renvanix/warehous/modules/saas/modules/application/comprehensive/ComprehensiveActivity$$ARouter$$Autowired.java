/*
 * Reads the routed ship number into ComprehensiveActivity, which copies it into the search bar and
 * queries at once.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ComprehensiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ComprehensiveActivity substitute = (ComprehensiveActivity)target;
    // getStringExtra gives null when the extra is absent; setUpData then skips the automatic
    // query.
    substitute.shipNo = substitute.getIntent().getStringExtra("param_arg0");
  }
}
