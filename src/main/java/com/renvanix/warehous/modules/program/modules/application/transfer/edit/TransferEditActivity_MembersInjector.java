/*
 * Dagger members injector for TransferEditActivity. Each injectMembers call takes a
 * TransferEditPresenter from the provider and hands it to the upload base activity's presenter
 * injection.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.edit;

import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_MembersInjector;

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
    // A new get() on each injection, so the provider's scope decides sharing. setUpModel later
    // attaches this presenter to the view.
    BaseUpLoadActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
