/*
 * Copies the Intent string extras "vid" and "imgType" into a CheckPicActivity's fields of the same
 * names, and stores ARouter's serialization service on each inject call.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.sign;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckPicActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException when target is not a CheckPicActivity.
        CheckPicActivity substitute = (CheckPicActivity) target;
        substitute.vid = substitute.getIntent().getStringExtra("vid");
        substitute.imgType = substitute.getIntent().getStringExtra("imgType");
    }
}
