/*
 * Copies the launch extras of a CustomerActivity into its fields. customerType keeps its current
 * value when "param_arg0" is absent, while keyword becomes whatever getStringExtra returns for
 * "param_arg1", which is null when that extra is missing.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.customer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerActivity substitute = (CustomerActivity)target;
    substitute.customerType = substitute.getIntent().getIntExtra("param_arg0", substitute.customerType);
    substitute.keyword = substitute.getIntent().getStringExtra("param_arg1");
  }
}
