/*
 * Defines the two sides of the wallet screen: the Presenter holds the requests the view makes, and
 * the View holds the callbacks through which the results return.
 */
package com.renvanix.warehous.modules.program.modules.person.wallet;

import android.content.Context;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.PayBean;
import com.renvanix.warehous.modules.program.entity.WalletBean;
import com.renvanix.warehous.modules.program.entity.WalletListBean;

import java.util.List;

public interface WalletContract {

    interface Presenter extends BaseContract.Presenter<WalletContract.View> {
        void loadSiteData(Context context);

        /**
         * The trailing boolean is not sent to the server; the presenter hands it back unchanged in
         * Successful(PayBean, boolean).
         */
        void FundAccountChongZhi(Context context, String AccountId, String accountNo, String payTool, String amount,boolean is);

        void ParamenterToServcie(Context context);
    }

    interface View extends BaseContract.View {
        void Successful(WalletBean wallet);
        /**
         * The three Successful overloads receive the account, the item list and the payment
         * result.
         */
        void Successful(List<WalletListBean> wallet);
        void Successful(PayBean wallet , boolean is);
    }
}
