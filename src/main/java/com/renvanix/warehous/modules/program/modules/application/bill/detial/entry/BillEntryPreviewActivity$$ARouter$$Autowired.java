/*
 * Fills BillEntryPreviewActivity's routed fields from its launching Intent: modelType from extra
 * "param_arg0" and ftid from "param_arg2", each null when the extra is absent. The target is cast
 * without a check, so it must be that activity.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.detial.entry;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillEntryPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillEntryPreviewActivity substitute = (BillEntryPreviewActivity)target;
    substitute.modelType = substitute.getIntent().getStringExtra("param_arg0");
    substitute.ftid = substitute.getIntent().getStringExtra("param_arg2");
  }
}
