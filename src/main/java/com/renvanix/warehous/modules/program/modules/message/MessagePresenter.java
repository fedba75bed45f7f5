/*
 * The message screen's presenter adds no behaviour to BasePresenter. Its @Inject constructor lets
 * the injector build it without arguments.
 */
package com.renvanix.warehous.modules.program.modules.message;

import com.renvanix.warehous.modules.base.BasePresenter;

import javax.inject.Inject;

/**
 * Package : com.renvanix.warehous.modules.program.modules.message
 */

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {

    @Inject
    public MessagePresenter() {

    }

}
