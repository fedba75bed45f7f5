/*
 * Supplies a DispatchStockFragment with its presenter: create wraps a presenter provider, and each
 * injectMembers call takes one presenter from it and hands it to the base fragment's injector,
 * which sets nothing else here.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.stock;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DispatchStockFragment_MembersInjector implements MembersInjector<DispatchStockFragment> {
  private final Provider<DispatchStockPresenter> presenterProvider;

  public DispatchStockFragment_MembersInjector(Provider<DispatchStockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DispatchStockFragment> create(
      Provider<DispatchStockPresenter> presenterProvider) {
    return new DispatchStockFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DispatchStockFragment instance) {
    // get() is called once per injection, so whether fragments share a presenter depends on how
    // the provider is scoped.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
