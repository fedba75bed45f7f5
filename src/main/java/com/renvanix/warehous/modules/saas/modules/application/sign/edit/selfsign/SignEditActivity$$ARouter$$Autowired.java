/*
 * Fills SignEditActivity's signEntities from its launch intent. inject looks up the routing
 * library's SerializationService, reads the JSON string extra "param_arg0" and parses it as a list
 * of SignEntity. Without that service, the field is left as it was and only an error is logged.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.edit.selfsign;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.saas.entity.SignEntity;

import java.util.List;

public class SignEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignEditActivity substitute = (SignEditActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass hands the parser the full List<SignEntity> type rather
      // than the erased List.
      substitute.signEntities = (List<SignEntity>) serializationService.parseObject(substitute.getIntent().getStringExtra("param_arg0"), new TypeWrapper<List<SignEntity>>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'signEntities' in class 'SignEditActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
