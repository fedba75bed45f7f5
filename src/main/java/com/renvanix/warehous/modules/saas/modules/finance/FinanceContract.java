/*
 * Pairs the finance screen's view and presenter on the base contract, adding no methods.
 */
package com.renvanix.warehous.modules.saas.modules.finance;

import com.renvanix.warehous.modules.base.BaseContract;

public interface FinanceContract {
    interface View extends BaseContract.View{

    }

    interface Presenter extends BaseContract.Presenter<View>{

    }
}
