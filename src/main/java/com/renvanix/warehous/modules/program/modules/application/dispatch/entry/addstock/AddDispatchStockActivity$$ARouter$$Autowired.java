/*
 * Copies two routed string arguments from AddDispatchStockActivity's launch intent into its
 * fields: the extra "param_arg0" goes into vid and "param_arg1" into vestSite. The target must be
 * that activity or the cast throws, and a missing extra leaves its field null.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry.addstock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddDispatchStockActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddDispatchStockActivity substitute = (AddDispatchStockActivity)target;
    substitute.vid = substitute.getIntent().getStringExtra("param_arg0");
    substitute.vestSite = substitute.getIntent().getStringExtra("param_arg1");
  }
}
