/*
 * Declares the calls between the parameter picker views and their presenter: a view receives
 * lists, a chosen result and a string result, and the presenter loads, filters, matches and
 * applies options to parameters by type.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.data;

import com.renvanix.warehous.modules.base.BaseContract;

import java.util.List;

public interface ParamterContract {
  interface View extends BaseContract.View {
    void showParamenter(List<String> list);
    void showResult(Object result);
    void showPiPeiBanCiResult(String result);
  }

  interface Presenter extends BaseContract.Presenter<View> {
    void getParamenter(int type);
    List getParamenterToLocal(int type);
    void getParamenterToServcie(int type);
    void match(String xxmc, int type);
    void option(int position,int type);
    void filter(String key,int type);
    void getClass(String gzlb,String bc);
  }
}
