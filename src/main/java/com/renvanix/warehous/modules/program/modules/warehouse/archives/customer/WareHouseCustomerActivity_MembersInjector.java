/*
 * Supplies WareHouseCustomerActivity's injected members. injectMembers takes a presenter from the
 * provider and stores it on the activity through BaseActivity_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.archives.customer;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WareHouseCustomerActivity_MembersInjector
    implements MembersInjector<WareHouseCustomerActivity> {
  private final Provider<WareHouseCustomerPresenter> presenterProvider;

  public WareHouseCustomerActivity_MembersInjector(
      Provider<WareHouseCustomerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WareHouseCustomerActivity> create(
      Provider<WareHouseCustomerPresenter> presenterProvider) {
    return new WareHouseCustomerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WareHouseCustomerActivity instance) {
    // Only the presenter is injected, and the provider is asked again on every injectMembers call.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
