/*
 * Copies the "param_arg0" int extra from the launching intent into AppManagerActivity.groupType
 * when ARouter injects the activity, keeping the field's current value if the extra is absent.
 */
package com.renvanix.warehous.modules.saas.modules.application.manager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppManagerActivity substitute = (AppManagerActivity)target;
    // The fallback is the field's present value, which is 0 unless something set it earlier.
    substitute.groupType = substitute.getIntent().getIntExtra("param_arg0", substitute.groupType);
  }
}
