/*
 * Copies SignToTureActivity's route arguments from its launching Intent: the String extra
 * "param_arg2" becomes signType and the Serializable extra "param_arg0" is cast to SignEntity.
 * Because initView reads signEntity, this must run before the activity's setUpView; an absent
 * extra leaves the field null.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signature;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.program.entity.SignEntity;

// Generated code. Do not modify!
public class SignToTureActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SignToTureActivity substitute = (SignToTureActivity) target;
        substitute.signType = substitute.getIntent().getStringExtra("param_arg2");
        substitute.signEntity = (SignEntity) substitute.getIntent().getSerializableExtra("param_arg0");
    }
}
