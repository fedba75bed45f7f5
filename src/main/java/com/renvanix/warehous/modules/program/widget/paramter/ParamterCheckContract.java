/*
 * Defines the two sides of the multi-select parameter popup. The view is given the option list to
 * show and a result object. The presenter loads options by parameter type, filters them by text,
 * and takes match and option calls.
 */
package com.renvanix.warehous.modules.program.widget.paramter;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ParamterCheckEntity;

import java.util.List;

/**
 * 参数多选框
 */

public interface ParamterCheckContract {
    interface View extends BaseContract.View{
        void showParamenter(List<ParamterCheckEntity> data);
        void showResult(Object result);
    }
    interface Presenter extends BaseContract.Presenter<View> {
        void getParamenter(int paramType,String bst);
        void match(String value, int paramType);
        void option(int checked, int paramType);
        void filter(String text, int paramType);
    }
}
