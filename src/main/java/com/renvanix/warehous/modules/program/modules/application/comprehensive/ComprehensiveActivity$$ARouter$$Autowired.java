/*
 * Fills a ComprehensiveActivity from its launching intent: ftid gets the "ftid" extra, or null
 * when it is absent, and tabType gets the "param_arg1" extra, or keeps its current value (the bill
 * tab by default) when that extra is absent.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ComprehensiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ComprehensiveActivity, or the cast throws.
    ComprehensiveActivity substitute = (ComprehensiveActivity)target;
    substitute.ftid = substitute.getIntent().getStringExtra("ftid");
    substitute.tabType = substitute.getIntent().getIntExtra("param_arg1", substitute.tabType);
  }
}
