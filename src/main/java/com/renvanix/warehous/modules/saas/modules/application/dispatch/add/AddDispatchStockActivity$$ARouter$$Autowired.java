/*
 * Fills an AddDispatchStockActivity's startNetwork and transportNo from the intent's string extras
 * "param_arg1" and "param_arg2".
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddDispatchStockActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The SerializationService is looked up on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddDispatchStockActivity substitute = (AddDispatchStockActivity)target;
    // getStringExtra returns null when the extra is missing, so either field can stay null.
    substitute.startNetwork = substitute.getIntent().getStringExtra("param_arg1");
    substitute.transportNo = substitute.getIntent().getStringExtra("param_arg2");
  }
}
