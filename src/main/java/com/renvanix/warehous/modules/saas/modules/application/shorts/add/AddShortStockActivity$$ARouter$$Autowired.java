/*
 * Copies the intent extras "param_arg1" and "param_arg2" into the startNetwork and transportNo
 * fields of an AddShortStockActivity.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddShortStockActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddShortStockActivity substitute = (AddShortStockActivity)target;
    // A missing extra leaves the field null, because getStringExtra returns null for an absent
    // key.
    substitute.startNetwork = substitute.getIntent().getStringExtra("param_arg1");
    substitute.transportNo = substitute.getIntent().getStringExtra("param_arg2");
  }
}
