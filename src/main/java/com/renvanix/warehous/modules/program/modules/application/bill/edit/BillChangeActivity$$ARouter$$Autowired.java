/*
 * Fills a BillChangeActivity's bill and source type from its launch Intent. inject looks up the
 * serialization service through ARouter, then reads extra param_arg0 into billEntity and extra
 * param_arg1 into sourceType.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.program.entity.BillEntity;

public class BillChangeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillChangeActivity substitute = (BillChangeActivity)target;
    substitute.billEntity = (BillEntity) substitute.getIntent().getSerializableExtra("param_arg0") ;
    // If param_arg1 is absent, sourceType keeps its current value, which the field initializer
    // sets to 0.
    substitute.sourceType = substitute.getIntent().getIntExtra("param_arg1", substitute.sourceType) ;
  }
}
