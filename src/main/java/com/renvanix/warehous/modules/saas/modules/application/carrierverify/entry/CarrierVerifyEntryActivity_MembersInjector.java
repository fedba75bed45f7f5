/*
 * Supplies the activity's presenter during dependency injection. The provider given at
 * construction is asked for a presenter each time injectMembers runs, and the result is stored
 * through the base activity's injector; setUpModel then attaches it.
 */
package com.renvanix.warehous.modules.saas.modules.application.carrierverify.entry;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarrierVerifyEntryActivity_MembersInjector implements MembersInjector<CarrierVerifyEntryActivity> {
  private final Provider<CarrierVerifyEntryPresenter> presenterProvider;

  public CarrierVerifyEntryActivity_MembersInjector(Provider<CarrierVerifyEntryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarrierVerifyEntryActivity> create(Provider<CarrierVerifyEntryPresenter> presenterProvider) {
    return new CarrierVerifyEntryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarrierVerifyEntryActivity instance) {
    // The provider is queried on every injection, so whether the presenter is fresh or shared
    // depends on the provider.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
