/*
 * Fills TransferEditActivity's routed fields from its launching intent. The entity list arrives as
 * a serialized string under "param_arg0", and the type arrives as a plain string under
 * "param_arg1".
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.edit;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.program.entity.TransferEntity;

import java.util.List;

public class TransferEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The list can be parsed only when an ARouter SerializationService is registered. Without one,
    // entitys stays unset and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransferEditActivity substitute = (TransferEditActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full List<TransferEntity> type, so the parser
      // builds typed entities.
      substitute.entitys = serializationService.parseObject(substitute.getIntent().getStringExtra("param_arg0"), new TypeWrapper<List<TransferEntity>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'entitys' in class 'TransferEditActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The type is read whether or not the list could be parsed.
    substitute.type = substitute.getIntent().getStringExtra("param_arg1");
  }
}
