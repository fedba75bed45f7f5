/*
 * Supplies a WarehouseInFragment with its presenter: each injectMembers call takes one
 * WarehouseInPresenter from the held provider and passes it to
 * BaseFragment_MembersInjector.injectPresenter. create is a static factory that builds the same
 * injector from a provider.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarehouseInFragment_MembersInjector implements MembersInjector<WarehouseInFragment> {
  private final Provider<WarehouseInPresenter> presenterProvider;

  public WarehouseInFragment_MembersInjector(Provider<WarehouseInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WarehouseInFragment> create(
      Provider<WarehouseInPresenter> presenterProvider) {
    return new WarehouseInFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WarehouseInFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
