/*
 * Copies the launching Intent's extras into the target EditDrivingExpensesActivity. The plain
 * string "param_arg1" goes into editType. The string in "param_arg2" is parsed into a
 * DrivingExpensesEntity through ARouter's SerializationService.
 */
package com.renvanix.warehous.modules.program.modules.application.drivingexpenses.edit;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.program.entity.DrivingExpensesEntity;

public class EditDrivingExpensesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("ConstantConditions")
  public void inject(Object target) {
    // The service is looked up again on every inject call, so the field only holds the latest
    // lookup result.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditDrivingExpensesActivity substitute = (EditDrivingExpensesActivity)target;
    substitute.editType = substitute.getIntent().getStringExtra("param_arg1");
    if (null != serializationService) {
      // TypeWrapper keeps the generic type at runtime, so parseObject knows to build a
      // DrivingExpensesEntity.
      substitute.parameterEntity = (DrivingExpensesEntity) serializationService.parseObject(substitute.getIntent().getStringExtra("param_arg2"), new TypeWrapper<DrivingExpensesEntity>(){}.getType());
    } else {
      // Without a SerializationService, parameterEntity is left untouched and only this error is
      // logged.
      Log.e("ARouter::", "You want automatic inject the field 'parameterEntity' in class 'EditDrivingExpensesActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
