/*
 * Reads the "vid" string extra from the launching intent into the activity's shid field, which the
 * activity later sends to the presenter to load its list. It also fetches a SerializationService
 * through ARouter.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.details;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ArrangeTrainDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArrangeTrainDetailsActivity substitute = (ArrangeTrainDetailsActivity)target;
    substitute.shid = substitute.getIntent().getStringExtra("vid");
  }
}
