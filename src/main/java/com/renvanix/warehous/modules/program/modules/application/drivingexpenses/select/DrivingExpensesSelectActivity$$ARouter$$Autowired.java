/*
 * Fills the activity's fields from the launching intent. `inject` fetches ARouter's
 * `SerializationService` first, then copies the "param_arg1" string extra into `sourceType`, which
 * decides whether the screen lists bills or cars.
 */
package com.renvanix.warehous.modules.program.modules.application.drivingexpenses.select;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DrivingExpensesSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DrivingExpensesSelectActivity substitute = (DrivingExpensesSelectActivity)target;
    // `getStringExtra` gives null when the extra is absent, and the activity calls
    // `sourceType.equals` without a null check, so callers must always put "param_arg1".
    substitute.sourceType = substitute.getIntent().getStringExtra("param_arg1");
  }
}
