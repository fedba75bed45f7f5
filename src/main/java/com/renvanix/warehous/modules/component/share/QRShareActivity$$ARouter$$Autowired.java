/*
 * Copies the "param_arg1" string extra of the launching intent into QRShareActivity.type when the
 * router injects that activity; type stays null when the extra is absent.
 */
package com.renvanix.warehous.modules.component.share;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QRShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up the registered SerializationService implementation, such as JsonServiceImpl at
    // /service/json.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QRShareActivity substitute = (QRShareActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("param_arg1");
    }
}
