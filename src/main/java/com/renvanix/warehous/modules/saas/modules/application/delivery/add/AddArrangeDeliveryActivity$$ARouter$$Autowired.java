/*
 * Copies the int extra "param_arg2" from the launching intent into
 * AddArrangeDeliveryActivity.deliveryId and keeps the field's current value when the extra is
 * absent. It also fetches ARouter's SerializationService on every inject.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddArrangeDeliveryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddArrangeDeliveryActivity substitute = (AddArrangeDeliveryActivity)target;
    substitute.deliveryId = substitute.getIntent().getIntExtra("param_arg2", substitute.deliveryId);
  }
}
