/*
 * Supplies CustomFragment with its WarehouseInPresenter. Each injectMembers call takes one value
 * from the provider and passes it to the base fragment injector, which sets the presenter field
 * that the fragment later checks for null.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.search;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.WarehouseInPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomFragment_MembersInjector implements MembersInjector<CustomFragment> {
  private final Provider<WarehouseInPresenter> presenterProvider;

  public CustomFragment_MembersInjector(Provider<WarehouseInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomFragment> create(
      Provider<WarehouseInPresenter> presenterProvider) {
    return new CustomFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomFragment instance) {
    // This is reached from the fragment's onAttach through fragmentComponent.inject.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
