/*
 * When ARouter injects BillEntryActivity, this copies the launching Intent's "ftid" string extra
 * into the activity's ftid field, which is null if the extra is absent.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.billentry;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillEntryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillEntryActivity substitute = (BillEntryActivity)target;
    // ftid is package-private, which is what lets this class assign it directly.
    substitute.ftid = substitute.getIntent().getStringExtra("ftid");
  }
}
