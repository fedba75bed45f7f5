/*
 * Copies the launching intent's string extras into a BillArrivalActivity passed as target:
 * "param_arg0" becomes ftid and "param_arg1" becomes vid. A missing extra leaves that field null,
 * because getStringExtra returns null for absent keys.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.vehicledetails.billarrival;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillArrivalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillArrivalActivity substitute = (BillArrivalActivity)target;
    substitute.ftid = substitute.getIntent().getStringExtra("param_arg0");
    substitute.vid = substitute.getIntent().getStringExtra("param_arg1");
  }
}
