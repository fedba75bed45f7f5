/*
 * Fills the details activity's entity field from the launching intent. inject looks up ARouter's
 * SerializationService on each call. If one exists, it parses the string extra under param_arg1
 * into a DeliveryEntity; otherwise it logs an error and leaves entity as it was.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.details;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.saas.entity.DeliveryEntity;

public class ArrangeDeliveryDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArrangeDeliveryDetailsActivity substitute = (ArrangeDeliveryDetailsActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type, so the parser knows the target
      // class.
      substitute.entity = (DeliveryEntity) serializationService.parseObject(substitute.getIntent().getStringExtra("param_arg1"), new TypeWrapper<DeliveryEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'entity' in class 'ArrangeDeliveryDetailsActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
