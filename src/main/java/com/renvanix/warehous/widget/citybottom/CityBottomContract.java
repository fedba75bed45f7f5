/*
 * Ties the city popup's view and presenter types to the shared BaseContract base types.
 */
package com.renvanix.warehous.widget.citybottom;

import com.renvanix.warehous.modules.base.BaseContract;

public interface CityBottomContract {

    interface View extends BaseContract.View{

    }
    interface Presenter extends BaseContract.Presenter<View>{
    }

}
