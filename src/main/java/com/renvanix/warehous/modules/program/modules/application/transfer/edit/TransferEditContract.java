/*
 * Contract between the transfer edit screen and its presenter. The presenter's only added call
 * sends the string map built from the form.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.edit;

import com.renvanix.warehous.modules.base.BaseContract;

import java.util.Map;

public interface TransferEditContract {

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter<View> {

        void submitTransfer(Map<String, String> params);

    }
}
