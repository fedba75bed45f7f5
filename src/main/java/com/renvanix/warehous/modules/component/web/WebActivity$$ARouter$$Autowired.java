/*
 * Copies the three named extras of the launching Intent into a WebActivity's url, isShowToolBar
 * and titleName fields when ARouter injects the activity.
 */
package com.renvanix.warehous.modules.component.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("param_arg0");
    // The field's current value is the fallback, so a missing extra leaves the toolbar flag at its
    // initialized false.
    substitute.isShowToolBar = substitute.getIntent().getBooleanExtra("param_arg1", substitute.isShowToolBar);
    substitute.titleName = substitute.getIntent().getStringExtra("param_arg2");
  }
}
