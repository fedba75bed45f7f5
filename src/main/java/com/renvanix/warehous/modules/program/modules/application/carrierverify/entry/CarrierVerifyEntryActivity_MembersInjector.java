/*
 * Supplies the activity's presenter for Dagger. create wraps a Provider, and injectMembers takes a
 * CarrierVerifyEntryPresenter from it and stores it through the base activity's injector. This is
 * what leaves presenter set after activityComponent.inject runs in setUpModel.
 */
package com.renvanix.warehous.modules.program.modules.application.carrierverify.entry;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarrierVerifyEntryActivity_MembersInjector
    implements MembersInjector<CarrierVerifyEntryActivity> {
  private final Provider<CarrierVerifyEntryPresenter> presenterProvider;

  public CarrierVerifyEntryActivity_MembersInjector(
      Provider<CarrierVerifyEntryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarrierVerifyEntryActivity> create(
      Provider<CarrierVerifyEntryPresenter> presenterProvider) {
    return new CarrierVerifyEntryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarrierVerifyEntryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
