/*
 * Presenter for a TransferContract.View. Its @Inject no-argument constructor lets the injector
 * build it without any dependencies.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer;

import com.renvanix.warehous.modules.base.BasePresenter;

import javax.inject.Inject;

public class TransferPresenter extends BasePresenter<TransferContract.View> implements TransferContract.Presenter {

    @Inject
    public TransferPresenter() {
    }

    @Override
    public void loadStock(String date1, String date2, String site) {
    }

    @Override
    public void loadRecord(String date1, String date2, String site) {
    }
}
