/*
 * Sets the presenter on a TransportFragment through BaseFragment_MembersInjector, taking it from
 * the given Provider; this is what fragmentComponent.inject relies on in onAttach.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.transport;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransportFragment_MembersInjector
    implements MembersInjector<TransportFragment> {
  private final Provider<TransportPresenter> presenterProvider;

  public TransportFragment_MembersInjector(Provider<TransportPresenter> presenterProvider) {

    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransportFragment> create(
      Provider<TransportPresenter> presenterProvider) {
    return new TransportFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransportFragment instance) {
    // get() is called again on every injection, so whether the fragment gets a new presenter
    // depends on the provider's scope.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
