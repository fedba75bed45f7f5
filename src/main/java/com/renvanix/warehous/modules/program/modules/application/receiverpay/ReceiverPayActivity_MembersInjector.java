/*
 * Gives ReceiverPayActivity its presenter: injectMembers takes a presenter from the given provider
 * and stores it through the base activity's injector helper, which is why setUpModel can attach
 * the presenter right after its inject call.
 */
package com.renvanix.warehous.modules.program.modules.application.receiverpay;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiverPayActivity_MembersInjector implements MembersInjector<ReceiverPayActivity> {
  private final Provider<ReceiverPayPresenter> presenterProvider;

  public ReceiverPayActivity_MembersInjector(Provider<ReceiverPayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReceiverPayActivity> create(
      Provider<ReceiverPayPresenter> presenterProvider) {
    return new ReceiverPayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReceiverPayActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
