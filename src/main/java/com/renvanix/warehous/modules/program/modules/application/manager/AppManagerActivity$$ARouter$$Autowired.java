/*
 * Fills AppManagerActivity's groupType from the launching intent's "param_arg0" int extra when
 * ARouter injects the activity.
 */
package com.renvanix.warehous.modules.program.modules.application.manager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppManagerActivity substitute = (AppManagerActivity)target;
    // When the extra is absent, the field keeps the value it already has, which is 0 unless set
    // elsewhere.
    substitute.groupType = substitute.getIntent().getIntExtra("param_arg0", substitute.groupType);
  }
}
