/*
 * Fills MainActivity's pushEntity at injection: it casts the target, reads the serializable intent
 * extra "param_arg0" and casts it to PushEntity, so the field stays null when the launch intent
 * lacks that extra.
 */
package com.renvanix.warehous.modules.program.modules;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.program.entity.PushEntity;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.pushEntity = (PushEntity) substitute.getIntent().getSerializableExtra("param_arg0");
  }
}
