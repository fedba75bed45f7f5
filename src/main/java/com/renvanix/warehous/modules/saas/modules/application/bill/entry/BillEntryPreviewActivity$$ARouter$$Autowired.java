/*
 * Copies two routed intent extras into a BillEntryPreviewActivity when inject is called on it: the
 * value under param_arg2 goes to shipNo and the value under param_arg0 goes to modelType, and each
 * field is left null when its extra is absent.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.entry;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillEntryPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other type makes this cast throw ClassCastException.
    BillEntryPreviewActivity substitute = (BillEntryPreviewActivity)target;
    substitute.shipNo = substitute.getIntent().getStringExtra("param_arg2");
    substitute.modelType = substitute.getIntent().getStringExtra("param_arg0");
  }
}
