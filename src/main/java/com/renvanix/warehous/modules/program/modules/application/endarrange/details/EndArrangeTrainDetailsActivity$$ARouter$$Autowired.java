/*
 * Copies the launching intent's "vid" string extra into the activity's shid field when ARouter
 * injection runs, so shid is null when that extra is absent; it also fetches ARouter's
 * SerializationService.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.details;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EndArrangeTrainDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EndArrangeTrainDetailsActivity substitute = (EndArrangeTrainDetailsActivity)target;
    substitute.shid = substitute.getIntent().getStringExtra("vid");
  }
}
