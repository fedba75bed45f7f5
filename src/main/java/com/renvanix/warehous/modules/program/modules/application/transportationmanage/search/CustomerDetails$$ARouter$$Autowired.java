/*
 * Fills CustomerDetails.id from the "param_arg0" string extra of the launching intent, which is
 * the key CustomFragment uses when it routes here.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomerDetails$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerDetails substitute = (CustomerDetails)target;
    // If the intent has no such extra, getStringExtra returns null and id becomes null.
    substitute.id = substitute.getIntent().getStringExtra("param_arg0");
  }
}
