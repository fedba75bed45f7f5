/*
 * Empty presenter for the parameters screen; it carries only what BasePresenter provides, such as
 * attachView.
 */
package com.renvanix.warehous.modules.saas.modules.person.params;

import com.renvanix.warehous.modules.base.BasePresenter;

import javax.inject.Inject;

/**
 * 参数设置
 */

public class SetupParamsPresenter extends BasePresenter<SetupParamsContract.View> implements SetupParamsContract.Presenter{

    @Inject
    public SetupParamsPresenter(){

    }

}
