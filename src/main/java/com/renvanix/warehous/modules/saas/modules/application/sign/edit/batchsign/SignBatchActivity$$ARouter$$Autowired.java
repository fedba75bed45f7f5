/*
 * ARouter injector that copies launch extras into SignBatchActivity's fields. param_arg0 is parsed
 * as a List<SignEntity> through the app's SerializationService. param_arg1 becomes the type string
 * and param_arg2 the photo-list flag. It must run before the activity reads those fields.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.edit.batchsign;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.saas.entity.SignEntity;

import java.util.List;

public class SignBatchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignBatchActivity substitute = (SignBatchActivity)target;
    // With no serialization service registered, signEntities is left as it was and only an error
    // is logged.
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic List<SignEntity> type so the parser
      // can build typed elements.
      substitute.signEntities = serializationService.parseObject(substitute.getIntent().getStringExtra("param_arg0"), new TypeWrapper<List<SignEntity>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'signEntities' in class 'SignBatchActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }

    // A missing extra leaves type null.
    substitute.type = substitute.getIntent().getStringExtra("param_arg1");
    // The field's current value is the fallback, so a missing extra keeps the flag's default of
    // false.
    substitute.isShowPhotoList = substitute.getIntent().getBooleanExtra("param_arg2", substitute.isShowPhotoList);
  }
}
