/*
 * Copies the routed argument into BillChangeActivity. inject casts the target and reads the
 * Serializable extra under the key "param_arg0" into its entity field, which matches the
 * @Autowired name on that field; entity stays null until this runs.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

public class BillChangeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillChangeActivity substitute = (BillChangeActivity)target;
    // A target of any other type fails at the cast with a ClassCastException.
    substitute.entity = (BillEntity) substitute.getIntent().getSerializableExtra("param_arg0");
  }
}
