/*
 * Supplies a CarrierVerifyActivity's presenter using Dagger. create wraps the given provider, and
 * each injectMembers call asks that provider for an instance and hands it to the BaseActivity
 * injector to set.
 */
package com.renvanix.warehous.modules.program.modules.application.carrierverify;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarrierVerifyActivity_MembersInjector implements MembersInjector<CarrierVerifyActivity> {
  private final Provider<CarrierVerifyPresenter> presenterProvider;

  public CarrierVerifyActivity_MembersInjector(Provider<CarrierVerifyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarrierVerifyActivity> create(
      Provider<CarrierVerifyPresenter> presenterProvider) {
    return new CarrierVerifyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarrierVerifyActivity instance) {
    // The presenter is set through the base class's injector because the field is declared in
    // BaseActivity.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
