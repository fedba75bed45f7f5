/*
 * Fills PaymentRecoveryActivity.paymentType from the launching intent's "param_arg0" string extra;
 * inject must run before the activity reads paymentType, since its init compares it with string
 * resources.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaymentRecoveryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaymentRecoveryActivity substitute = (PaymentRecoveryActivity)target;
    // A missing extra leaves paymentType null.
    substitute.paymentType = substitute.getIntent().getStringExtra("param_arg0");
  }
}
