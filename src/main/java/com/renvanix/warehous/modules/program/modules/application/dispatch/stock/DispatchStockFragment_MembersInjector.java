/*
 * Dagger members injector for DispatchStockFragment: it holds a presenter provider, and each
 * injectMembers call takes one presenter from that provider and passes it to the base fragment's
 * injector, which sets the fragment's presenter field.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.stock;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchStockFragment_MembersInjector
    implements MembersInjector<DispatchStockFragment> {
  private final Provider<DispatchStockPresenter> presenterProvider;

  public DispatchStockFragment_MembersInjector(
      Provider<DispatchStockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DispatchStockFragment> create(
      Provider<DispatchStockPresenter> presenterProvider) {
    return new DispatchStockFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DispatchStockFragment instance) {
    // The assignment goes through the base injector's static helper instead of a direct field
    // write here.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
