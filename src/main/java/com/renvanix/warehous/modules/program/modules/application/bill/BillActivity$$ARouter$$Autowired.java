/*
 * Fills two fields of a BillActivity from its launching Intent. The order is parsed from the
 * "param_arg2" string extra through ARouter's SerializationService, and the edit type is copied
 * from the "param_arg0" extra.
 */
package com.renvanix.warehous.modules.program.modules.application.bill;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.program.entity.OrderEntity;

public class BillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call. When none is registered, orderEntity is left
    // untouched and only an error is logged, but editType is still filled.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillActivity substitute = (BillActivity)target;
    if (null != serializationService) {
      substitute.orderEntity = (com.renvanix.warehous.modules.program.entity.OrderEntity) serializationService.<OrderEntity>parseObject(substitute.getIntent().getStringExtra("param_arg2"), new com.alibaba.android.arouter.facade.model.TypeWrapper<OrderEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'orderEntity' in class 'BillActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.editType = substitute.getIntent().getStringExtra("param_arg0");
  }
}
