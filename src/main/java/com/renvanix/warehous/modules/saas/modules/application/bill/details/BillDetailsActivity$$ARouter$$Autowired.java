/*
 * Fills BillDetailsActivity's shipNo from the "param_arg1" string extra of its launching Intent
 * when inject is called with that activity.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.details;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any object other than a
    // BillDetailsActivity.
    BillDetailsActivity substitute = (BillDetailsActivity)target;
    // getStringExtra gives null when the extra is absent, so shipNo can reach loadBillData as
    // null.
    substitute.shipNo = substitute.getIntent().getStringExtra("param_arg1");
  }
}
