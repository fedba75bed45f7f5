/*
 * Fills the activity's ftid from intent extra "param_arg0" and its tabType from "param_arg1". When
 * "param_arg1" is absent, tabType keeps its current value.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.detial;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillDetialNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillDetialNewActivity substitute = (BillDetialNewActivity)target;
    substitute.ftid = substitute.getIntent().getStringExtra("param_arg0");
    substitute.tabType = substitute.getIntent().getIntExtra("param_arg1", substitute.tabType);
  }
}
