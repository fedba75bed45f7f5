/*
 * Supplies EndArrangeStockFragment with its presenter. Each injectMembers call takes a value from
 * the Provider and passes it to BaseFragment_MembersInjector.injectPresenter. Whether that value
 * is a new presenter or a shared one depends on the Provider given to the constructor or to
 * create.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.stock;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndArrangeStockFragment_MembersInjector implements MembersInjector<EndArrangeStockFragment> {
  private final Provider<EndArrangeStockPresenter> presenterProvider;

  public EndArrangeStockFragment_MembersInjector(
      Provider<EndArrangeStockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EndArrangeStockFragment> create(
      Provider<EndArrangeStockPresenter> presenterProvider) {
    return new EndArrangeStockFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EndArrangeStockFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
