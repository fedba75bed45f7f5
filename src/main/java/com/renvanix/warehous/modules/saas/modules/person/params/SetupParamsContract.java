/*
 * Declares the parameters screen contract: the view must expose a Context, and the presenter adds
 * no methods.
 */
package com.renvanix.warehous.modules.saas.modules.person.params;

import android.content.Context;

import com.renvanix.warehous.modules.base.BaseContract;

public interface SetupParamsContract {
     interface View extends BaseContract.View{
         @Override
         Context getContext();
     }
    interface Presenter extends BaseContract.Presenter<View>{

    }
}
