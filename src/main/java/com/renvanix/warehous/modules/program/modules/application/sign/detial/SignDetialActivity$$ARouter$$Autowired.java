/*
 * ARouter autowire injector for SignDetialActivity. inject casts the target and reads the
 * Serializable extra keyed param_arg0 into its entity field, which stays null when the launching
 * intent has no such extra.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.detial;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.program.entity.SignEntity;

public class SignDetialActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignDetialActivity substitute = (SignDetialActivity)target;
    substitute.entity = (SignEntity) substitute.getIntent().getSerializableExtra("param_arg0");
  }
}
