/*
 * Copies the seven routing extras param_arg0 to param_arg6 from the activity's launch intent into
 * the matching CostEntryActivity fields when inject is called with that activity as target.
 */
package com.renvanix.warehous.modules.program.modules.lookboard.costentry;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CostEntryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CostEntryActivity substitute = (CostEntryActivity)target;
    substitute.startDate = substitute.getIntent().getStringExtra("param_arg0");
    substitute.endDate = substitute.getIntent().getStringExtra("param_arg1");
    substitute.userName = substitute.getIntent().getStringExtra("param_arg2");
    // Int extras need a default, so the field's current value is kept when param_arg3 is absent,
    // while a missing string extra leaves its field null.
    substitute.index = substitute.getIntent().getIntExtra("param_arg3", substitute.index);
    substitute.site = substitute.getIntent().getStringExtra("param_arg4");
    substitute.type = substitute.getIntent().getStringExtra("param_arg5");
    substitute.typeName = substitute.getIntent().getStringExtra("param_arg6");
  }
}
