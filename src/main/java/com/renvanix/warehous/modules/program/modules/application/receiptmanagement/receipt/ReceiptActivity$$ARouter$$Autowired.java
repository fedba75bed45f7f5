/*
 * Fills ReceiptActivity's receiptType from the string extra "param_arg0" of the intent that
 * started it, after looking up ARouter's SerializationService. inject must be given a
 * ReceiptActivity.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReceiptActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any other target type throws ClassCastException here.
    ReceiptActivity substitute = (ReceiptActivity)target;
    // getStringExtra returns null when the intent has no "param_arg0" extra.
    substitute.receiptType = substitute.getIntent().getStringExtra("param_arg0");
  }
}
