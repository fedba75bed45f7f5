/*
 * Dagger member injector for the activity: injectMembers takes a presenter from the provider and
 * stores it through the base activity's injector, and create builds the injector from that
 * provider.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer.edit;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferEditActivity_MembersInjector
    implements MembersInjector<TransferEditActivity> {
  private final Provider<TransferEditPresenter> presenterProvider;

  public TransferEditActivity_MembersInjector(Provider<TransferEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransferEditActivity> create(
      Provider<TransferEditPresenter> presenterProvider) {
    return new TransferEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransferEditActivity instance) {
    // A get() is made on every injectMembers call, and whether that returns a shared instance
    // depends on the provider.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
