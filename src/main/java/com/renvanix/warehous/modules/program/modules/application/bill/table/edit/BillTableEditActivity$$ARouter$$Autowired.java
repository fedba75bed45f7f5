/*
 * Fills BillTableEditActivity's two routed fields from its launching Intent: the serialized
 * BillEntity under "param_arg0" and the int sourceType under "param_arg1".
 */
package com.renvanix.warehous.modules.program.modules.application.bill.table.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.program.entity.BillEntity;

public class BillTableEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillTableEditActivity substitute = (BillTableEditActivity)target;
    substitute.billEntity = (BillEntity)substitute.getIntent().getSerializableExtra("param_arg0");
    // If the extra is absent, sourceType keeps its current value, because that value is passed as
    // the default.
    substitute.sourceType = substitute.getIntent().getIntExtra("param_arg1", substitute.sourceType);
  }
}
