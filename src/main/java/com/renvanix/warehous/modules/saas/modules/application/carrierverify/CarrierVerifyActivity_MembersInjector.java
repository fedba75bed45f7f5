/*
 * Fills an activity's injected members. injectMembers takes a presenter from the provider given at
 * creation and passes it, together with the activity, to
 * BaseActivity_MembersInjector.injectPresenter. Each call asks the provider again.
 */
package com.renvanix.warehous.modules.saas.modules.application.carrierverify;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarrierVerifyActivity_MembersInjector
    implements MembersInjector<CarrierVerifyActivity> {
  private final Provider<CarrierVerifyPresenter> presenterProvider;

  public CarrierVerifyActivity_MembersInjector(
      Provider<CarrierVerifyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarrierVerifyActivity> create(
      Provider<CarrierVerifyPresenter> presenterProvider) {
    return new CarrierVerifyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarrierVerifyActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
