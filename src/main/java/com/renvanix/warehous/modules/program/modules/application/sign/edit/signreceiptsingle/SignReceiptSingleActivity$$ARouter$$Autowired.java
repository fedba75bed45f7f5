/*
 * Copies the "entity" serializable extra from the target activity's launching intent into its
 * entity field when ARouter injection runs, after fetching the router's serialization service.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signreceiptsingle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.program.entity.SignEntity;

public class SignReceiptSingleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes inject only receives this activity; any other target throws
    // ClassCastException.
    SignReceiptSingleActivity substitute = (SignReceiptSingleActivity)target;
    substitute.entity = (SignEntity) substitute.getIntent().getSerializableExtra("entity");
  }
}
