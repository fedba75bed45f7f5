/*
 * Supplies CustomerDetails with its WarehouseInAddPresenter. injectMembers takes one value from
 * the provider and passes it to the base activity injector, which sets the presenter field that
 * setUpModel then attaches.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.search;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add.WarehouseInAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerDetails_MembersInjector implements MembersInjector<CustomerDetails> {
  private final Provider<WarehouseInAddPresenter> presenterProvider;

  public CustomerDetails_MembersInjector(Provider<WarehouseInAddPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomerDetails> create(
      Provider<WarehouseInAddPresenter> presenterProvider) {
    return new CustomerDetails_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomerDetails instance) {
    // Reached from setUpModel through activityComponent.inject, before the presenter is
    // null-checked.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
