/*
 * Fills the id field of a ProblemDetails activity from the string intent extra named param_arg0,
 * the key ProblemFragment uses when it opens that screen. inject casts its target, so it accepts
 * only a ProblemDetails.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProblemDetails$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProblemDetails substitute = (ProblemDetails)target;
    substitute.id = substitute.getIntent().getStringExtra("param_arg0");
  }
}
