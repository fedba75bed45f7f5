/*
 * Presenter for the message screen with no logic of its own; the injectable empty constructor lets
 * the container build it.
 */
package com.renvanix.warehous.modules.saas.modules.message;

import com.renvanix.warehous.modules.base.BasePresenter;

import javax.inject.Inject;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {

    @Inject
    public MessagePresenter() {

    }
}
