/*
 * Pairs a view that shows a list of rows and receives one chosen row with a presenter that loads
 * rows for a keyword and type, filters them on search, and turns a clicked position into that
 * chosen row.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.customer;

import com.renvanix.warehous.modules.base.BaseContract;

import java.util.List;

public interface CustomerContract {

    public interface View extends BaseContract.View {


        public void showParameter(List data);

        public void showResult(Object data);
    }

    public interface Presenter extends BaseContract.Presenter<View> {

        public void filter(String value, int type);

        public void getParameter(String value, int type);

        public List getParameterToLocal(String value, int type);

        public void getParameterToService(String value, int type);

        public void option(int position,int paramterType);

    }

}
