package com.renvanix.warehous.modules.saas.modules.application.bill.dest;

import com.renvanix.warehous.modules.base.BaseContract;

import java.util.List;

/**
 * Shared by DestActivity and ParamterPopWindow, both served by ParamterPresenter.
 */
public interface ParamterContract {

    interface View extends BaseContract.View {

        /**
         * Receives the display strings for the list.
         */
        void showParamenter(List<String> data);

        /**
         * Receives the chosen result. For a type 1 lookup this is a DestinationEntity.
         */
        void showResult(Object data);

    }

    /**
     * In ParamterPresenter, type 0 loads cities, type 1 resolves a city to its destination, and
     * any other type does nothing.
     */
    interface Presenter extends BaseContract.Presenter<ParamterContract.View> {

        /**
         * 带参数说明
         *
         * @param type  参数类型
         * @param param
         */
        void getParamenter(int type, String param);

        /**
         * 带参数说明
         *
         * @param param 参数名称
         * @param type  参数类型
         */
        void match(String param, int type);

        /**
         * 同步过滤
         * @param param
         */
        void filter(String param);

    }


}
