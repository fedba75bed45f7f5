/*
 * Copies the "signType" string extra from the launching Intent into SignBatchActivity's signType
 * field when inject is called with that activity, and looks up the router's SerializationService
 * on each call.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signbatch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignBatchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignBatchActivity substitute = (SignBatchActivity)target;
    substitute.signType = substitute.getIntent().getStringExtra("signType");
  }
}
