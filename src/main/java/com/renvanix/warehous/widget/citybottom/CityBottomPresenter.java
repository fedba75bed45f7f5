/*
 * Adds nothing to ParamterPresenter; its @Inject no-argument constructor lets Dagger create one
 * for the city popup.
 */
package com.renvanix.warehous.widget.citybottom;

import com.renvanix.warehous.modules.program.modules.application.bill.data.ParamterContract;
import com.renvanix.warehous.modules.program.modules.application.bill.data.ParamterPresenter;

import javax.inject.Inject;

public class CityBottomPresenter extends ParamterPresenter implements ParamterContract.Presenter {

    @Inject
    public CityBottomPresenter() {
    }
}
