/*
 * Copies the launch-intent extras "param_arg0" and "param_arg1" into the target activity's
 * fileType and shipNo fields, using the keys named in its @Autowired annotations.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive.img.upload;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UploadImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails with ClassCastException for any other target, and a missing extra leaves the
    // matching field null.
    UploadImageActivity substitute = (UploadImageActivity)target;
    substitute.fileType = substitute.getIntent().getStringExtra("param_arg0");
    substitute.shipNo = substitute.getIntent().getStringExtra("param_arg1");
  }
}
