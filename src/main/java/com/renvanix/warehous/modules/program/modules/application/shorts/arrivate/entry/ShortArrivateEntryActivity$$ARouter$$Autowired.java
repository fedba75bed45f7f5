/*
 * When ARouter injects a ShortArrivateEntryActivity, this copies the "sid" string extra of the
 * launching intent into the activity's sid field. The target must be that activity type, or the
 * cast fails.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.entry;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortArrivateEntryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortArrivateEntryActivity substitute = (ShortArrivateEntryActivity)target;
    substitute.sid = substitute.getIntent().getStringExtra("sid");
  }
}
