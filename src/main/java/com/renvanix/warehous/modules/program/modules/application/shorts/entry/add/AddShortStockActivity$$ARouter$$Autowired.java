/*
 * Copies the "sid" string extra from the launching Intent into AddShortStockActivity's sid field
 * when inject runs on that activity.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.entry.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddShortStockActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddShortStockActivity substitute = (AddShortStockActivity)target;
    // A missing extra leaves sid null, and onSubmit passes sid on to submitData unchanged.
    substitute.sid = substitute.getIntent().getStringExtra("sid");
  }
}
