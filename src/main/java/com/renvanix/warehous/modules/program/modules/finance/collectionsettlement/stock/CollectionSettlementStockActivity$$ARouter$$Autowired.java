/*
 * When ARouter injects the settlement stock screen, this fills its type field from the launching
 * intent. The value is read from the "param_arg0" string extra, so type is null when the caller
 * passed no such extra.
 */
package com.renvanix.warehous.modules.program.modules.finance.collectionsettlement.stock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CollectionSettlementStockActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CollectionSettlementStockActivity substitute = (CollectionSettlementStockActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("param_arg0");
  }
}
