/*
 * Fills an ExceptionEditActivity's entity field from the launching intent when ARouter injection
 * runs, reading the serializable extra stored under the key param_arg2.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.program.entity.ExceptionEntity;

public class ExceptionEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExceptionEditActivity substitute = (ExceptionEditActivity)target;
    // The cast throws ClassCastException if the extra holds another type, and a missing extra
    // leaves entity null.
    substitute.entity = (ExceptionEntity) substitute.getIntent().getSerializableExtra("param_arg2");
  }
}
