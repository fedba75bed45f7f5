/*
 * Copies three intent extras onto an OrderEditActivity: the serializable list under "param_arg0"
 * into preOrderIds, the int under "param_arg1" into editStatus, and the string under "param_arg2"
 * into orderId. Passing any other target fails at the cast.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class OrderEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderEditActivity substitute = (OrderEditActivity)target;
    substitute.preOrderIds = (ArrayList<String>)substitute.getIntent().getSerializableExtra("param_arg0");

    // When "param_arg1" is absent, getIntExtra returns the field's current value, so editStatus
    // keeps its STATUS_ADD default.
    substitute.editStatus = substitute.getIntent().getIntExtra("param_arg1", substitute.editStatus);

    substitute.orderId = substitute.getIntent().getStringExtra("param_arg2");

  }
}
