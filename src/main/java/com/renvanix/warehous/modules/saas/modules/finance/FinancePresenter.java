/*
 * Finance presenter with no logic beyond BasePresenter; the @Inject constructor lets Dagger build
 * it without arguments.
 */
package com.renvanix.warehous.modules.saas.modules.finance;

import com.renvanix.warehous.modules.base.BasePresenter;

import javax.inject.Inject;

/**
 * Description: 财务管理
 */
public class FinancePresenter extends BasePresenter<FinanceContract.View> implements FinanceContract.Presenter {

    @Inject
    public FinancePresenter(){

    }
}
