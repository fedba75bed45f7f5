/*
 * Fills the activity's vid field from the launching intent's "param_arg1" string extra when the
 * router injects into it. It also fetches the router's SerializationService first, although the
 * extra is read directly as a string.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.details;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DriverOrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DriverOrderDetailsActivity substitute = (DriverOrderDetailsActivity)target;
    // getStringExtra returns null when the extra is absent, and that null then reaches
    // presenter.loadEntryList.
    substitute.vid = substitute.getIntent().getStringExtra("param_arg1");
  }
}
