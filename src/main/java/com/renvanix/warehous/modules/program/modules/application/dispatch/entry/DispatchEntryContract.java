/*
 * Defines the dispatch-entry screen contract: the presenter loads bill data by vehicle id, and the
 * view receives either a URL or a failure message.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry;

import com.renvanix.warehous.modules.base.BaseContract;

public class DispatchEntryContract {
  interface Presenter extends BaseContract.Presenter<View> {
    void loadBillData(String vid);
  }

  interface View extends BaseContract.View {
    void loadSuccess(String url);
    void loadFail(String msg);
  }
}
