/*
 * Fills the two routed fields of FinancialVoucherActivity from its launching Intent when ARouter
 * injects the activity. The edit mode is copied straight from one string extra, while the voucher
 * is rebuilt from a second string extra by whatever SerializationService ARouter can find.
 */
package com.renvanix.warehous.modules.program.modules.finance.financialvoucher;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.program.entity.FinancialVoucherEntity;

public class FinancialVoucherActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call; if none is found, voucherEntity keeps
    // its prior value and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FinancialVoucherActivity substitute = (FinancialVoucherActivity)target;
    substitute.editType = substitute.getIntent().getStringExtra("param_arg0");
    if (null != serializationService) {
      substitute.voucherEntity = serializationService.parseObject(substitute.getIntent().getStringExtra("param_arg1"), new TypeWrapper<FinancialVoucherEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'voucherEntity' in class 'FinancialVoucherActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
