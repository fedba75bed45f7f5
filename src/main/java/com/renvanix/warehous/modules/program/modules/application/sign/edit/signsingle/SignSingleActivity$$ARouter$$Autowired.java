/*
 * Fills the three @Autowired fields of SignSingleActivity from its launch intent: entity, signType
 * and transferType.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signsingle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.program.entity.SignEntity;

public class SignSingleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignSingleActivity substitute = (SignSingleActivity)target;
    substitute.entity = (SignEntity) substitute.getIntent().getSerializableExtra("entity");
    substitute.signType = substitute.getIntent().getStringExtra("signType");
    // The key is "param_arg3" and not the field name, because the field's @Autowired annotation
    // names that key.
    substitute.transferType = substitute.getIntent().getStringExtra("param_arg3");
  }
}
