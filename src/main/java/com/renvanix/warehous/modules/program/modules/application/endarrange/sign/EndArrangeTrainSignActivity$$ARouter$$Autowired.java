/*
 * Fills an EndArrangeTrainSignActivity's shid field from the Intent string extra "vid", the key
 * its Autowired annotation names, and stores ARouter's serialization service on each inject call.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.sign;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EndArrangeTrainSignActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // Any other target type makes this cast throw ClassCastException.
        EndArrangeTrainSignActivity substitute = (EndArrangeTrainSignActivity) target;
        substitute.shid = substitute.getIntent().getStringExtra("vid");
    }
}
