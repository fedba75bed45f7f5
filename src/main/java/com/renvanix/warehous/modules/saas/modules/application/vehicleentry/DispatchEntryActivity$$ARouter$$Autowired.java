/*
 * Fills DispatchEntryActivity's @Autowired fields from the Intent that launched it, through
 * ARouter's ISyringe hook. inject reads the "param_arg0" extra as a serialized string and turns it
 * into the TransportOrderEntity. It copies the "param_arg1" extra straight into URL.
 */
package com.renvanix.warehous.modules.saas.modules.application.vehicleentry;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;

public class DispatchEntryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    // The serializer is looked up on every inject call. With no registered SerializationService it
    // is null, and entity is left as it was.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DispatchEntryActivity substitute = (DispatchEntryActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type, so the parser knows which class
      // to build.
      substitute.entity = serializationService.parseObject(substitute.getIntent().getStringExtra("param_arg0"), new TypeWrapper<TransportOrderEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'entity' in class 'DispatchEntryActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.URL = substitute.getIntent().getStringExtra("param_arg1");
  }
}
