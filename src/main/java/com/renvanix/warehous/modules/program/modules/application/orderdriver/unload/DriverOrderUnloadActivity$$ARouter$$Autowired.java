/*
 * Fills the activity's arrivateEntity from the launching intent. inject looks up ARouter's
 * SerializationService, casts the target to DriverOrderUnloadActivity and parses the "param_arg0"
 * string extra into an ArrivateEntity; without a registered service it only logs an error and
 * leaves the field unset.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.unload;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.program.entity.ArrivateEntity;

public class DriverOrderUnloadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DriverOrderUnloadActivity substitute = (DriverOrderUnloadActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic ArrivateEntity type, so the parser
      // knows what to build.
      substitute.arrivateEntity = serializationService.parseObject(substitute.getIntent().getStringExtra("param_arg0"), new TypeWrapper<ArrivateEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'arrivateEntity' in class 'DriverOrderUnloadActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
