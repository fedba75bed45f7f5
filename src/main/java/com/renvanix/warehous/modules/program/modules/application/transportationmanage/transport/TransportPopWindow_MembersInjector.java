/*
 * Supplies a TransportPopWindow with its presenter. Each injectMembers call asks the provider for
 * a TransportPresenter and sets it through the base dialog injector, so init's presenter null
 * check passes once injection has run.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.transport;

import com.renvanix.warehous.modules.base.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransportPopWindow_MembersInjector implements MembersInjector<TransportPopWindow> {
  private final Provider<TransportPresenter> presenterProvider;

  public TransportPopWindow_MembersInjector(Provider<TransportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransportPopWindow> create(
      Provider<TransportPresenter> presenterProvider) {
    return new TransportPopWindow_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransportPopWindow instance) {
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
