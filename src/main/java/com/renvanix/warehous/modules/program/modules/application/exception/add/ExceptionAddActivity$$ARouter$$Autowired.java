/*
 * Fills ExceptionAddActivity's ftid from the launching Intent's "ftid" string extra when ARouter
 * injects the activity.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExceptionAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExceptionAddActivity substitute = (ExceptionAddActivity)target;
    // getStringExtra returns null when the extra is absent, so ftid can be null afterward.
    substitute.ftid = substitute.getIntent().getStringExtra("ftid");
  }
}
