/*
 * Copies the routed argument into a ShortDetailsActivity. inject casts the target, reads the
 * Serializable extra "entity" from its launching Intent, and stores it as a ShortRecordEntity in
 * the activity's entity field.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.entry;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.program.entity.ShortRecordEntity;

public class ShortDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortDetailsActivity substitute = (ShortDetailsActivity)target;
    // A missing extra leaves entity null. An extra of another Serializable type fails this cast
    // with a ClassCastException.
    substitute.entity = (ShortRecordEntity) substitute.getIntent().getSerializableExtra("entity");
  }
}
