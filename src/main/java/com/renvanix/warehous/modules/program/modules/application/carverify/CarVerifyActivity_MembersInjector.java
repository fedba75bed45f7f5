/*
 * Supplies CarVerifyActivity's presenter for Dagger. injectMembers takes a CarVerifyPresenter from
 * the wrapped Provider and stores it through the base activity's injector, which leaves presenter
 * set after activityComponent.inject runs in setUpModel.
 */
package com.renvanix.warehous.modules.program.modules.application.carverify;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarVerifyActivity_MembersInjector implements MembersInjector<CarVerifyActivity> {
  private final Provider<CarVerifyPresenter> presenterProvider;

  public CarVerifyActivity_MembersInjector(Provider<CarVerifyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarVerifyActivity> create(
      Provider<CarVerifyPresenter> presenterProvider) {
    return new CarVerifyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarVerifyActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
