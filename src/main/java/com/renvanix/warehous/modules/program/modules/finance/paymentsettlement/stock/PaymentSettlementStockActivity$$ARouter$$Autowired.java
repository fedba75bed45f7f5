/*
 * ARouter injection for the stock settlement screen. inject looks up the SerializationService,
 * casts the target to PaymentSettlementStockActivity, and copies the intent's "param_arg0" string
 * extra into its type field, leaving it null when that extra is absent.
 */
package com.renvanix.warehous.modules.program.modules.finance.paymentsettlement.stock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaymentSettlementStockActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaymentSettlementStockActivity substitute = (PaymentSettlementStockActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("param_arg0");
  }
}
