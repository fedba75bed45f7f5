/*
 * Supplies ExpressFragment with its WarehouseInPresenter. injectMembers takes one value from the
 * provider and hands it to the base fragment injector, which sets the presenter field that the
 * fragment checks for null.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.search;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.WarehouseInPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpressFragment_MembersInjector implements MembersInjector<ExpressFragment> {
  private final Provider<WarehouseInPresenter> presenterProvider;

  public ExpressFragment_MembersInjector(Provider<WarehouseInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpressFragment> create(
      Provider<WarehouseInPresenter> presenterProvider) {
    return new ExpressFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExpressFragment instance) {
    // Reached from the fragment's onAttach through fragmentComponent.inject, before its view is
    // created.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
