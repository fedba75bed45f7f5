/*
 * Fills SignReceiptBatchActivity.signEntities from the launching intent. ARouter's
 * SerializationService parses the string under the "param_arg0" extra into a List of SignEntity.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.edit.receiptsign;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.saas.entity.SignEntity;

import java.util.List;

public class SignReceiptBatchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignReceiptBatchActivity substitute = (SignReceiptBatchActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper keeps the generic element type, so the list is parsed as
      // SignEntity objects.
      substitute.signEntities = serializationService.parseObject(substitute.getIntent().getStringExtra("param_arg0"), new TypeWrapper<List<SignEntity>>(){}.getType());
    } else {
      // Without a serialization service the field is not assigned, and the problem is only logged.
      Log.e("ARouter::", "You want automatic inject the field 'signEntities' in class 'SignReceiptBatchActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
