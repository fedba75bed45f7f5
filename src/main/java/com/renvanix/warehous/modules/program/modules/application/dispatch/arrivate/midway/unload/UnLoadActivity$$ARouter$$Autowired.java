/*
 * Fills UnLoadActivity's bundleParam from the launching intent's Parcelable extra under the key
 * "param", the same name given in its @Autowired annotation; inject casts the target to
 * UnLoadActivity.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.midway.unload;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UnLoadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UnLoadActivity substitute = (UnLoadActivity)target;
    // getParcelableExtra returns null when the extra is absent, which leaves bundleParam null.
    substitute.bundleParam = (Bundle)substitute.getIntent().getParcelableExtra("param");
  }
}
