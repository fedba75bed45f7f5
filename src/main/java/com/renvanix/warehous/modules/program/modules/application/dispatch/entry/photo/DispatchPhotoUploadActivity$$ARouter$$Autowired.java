/*
 * Injects the photo upload activity's vid from the launching intent's "param_arg0" string extra
 * when ARouter autowires the activity, after looking up the serialization service.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry.photo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DispatchPhotoUploadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DispatchPhotoUploadActivity substitute = (DispatchPhotoUploadActivity)target;
    // Left null if the intent carries no such extra.
    substitute.vid = substitute.getIntent().getStringExtra("param_arg0");
  }
}
