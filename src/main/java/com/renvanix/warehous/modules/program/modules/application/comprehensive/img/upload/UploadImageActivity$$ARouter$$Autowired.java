/*
 * Fills UploadImageActivity's imageType and ftid from the launching Intent's string extras
 * "param_arg0" and "param_arg1", the names in its @Autowired annotations. inject casts its
 * argument, so it only accepts that activity.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.img.upload;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UploadImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UploadImageActivity substitute = (UploadImageActivity)target;
    substitute.imageType = substitute.getIntent().getStringExtra("param_arg0");
    substitute.ftid = substitute.getIntent().getStringExtra("param_arg1");
  }
}
