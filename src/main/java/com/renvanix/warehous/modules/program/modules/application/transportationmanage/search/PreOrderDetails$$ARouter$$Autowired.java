/*
 * Fills the detail screen's id field from its launching Intent: when ARouter injection runs on a
 * PreOrderDetails instance, it reads the string extra "param_arg0".
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreOrderDetails$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreOrderDetails substitute = (PreOrderDetails)target;
    // When the extra is absent, getStringExtra returns null, and the screen then skips loading a
    // detail.
    substitute.id = substitute.getIntent().getStringExtra("param_arg0");
  }
}
