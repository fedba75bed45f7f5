/*
 * Supplies ArrangeStockFragment with its presenter. create wraps a Provider, and each
 * injectMembers call takes a value from it and passes it to
 * BaseFragment_MembersInjector.injectPresenter. That sets the presenter the fragment checks for
 * null once its view exists.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.stock;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArrangeStockFragment_MembersInjector
    implements MembersInjector<ArrangeStockFragment> {
  private final Provider<ArrangeStockPresenter> presenterProvider;

  public ArrangeStockFragment_MembersInjector(
      Provider<ArrangeStockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArrangeStockFragment> create(
      Provider<ArrangeStockPresenter> presenterProvider) {
    return new ArrangeStockFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArrangeStockFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
