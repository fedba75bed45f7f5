/*
 * Supplies the presenter to a CarProfitActivity by taking one from the provider and storing it
 * through the base activity's injector.
 */
package com.renvanix.warehous.modules.program.modules.application.carprofit;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarProfitActivity_MembersInjector
    implements MembersInjector<CarProfitActivity> {
  private final Provider<CarProfitPresenter> presenterProvider;

  public CarProfitActivity_MembersInjector(Provider<CarProfitPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarProfitActivity> create(
      Provider<CarProfitPresenter> presenterProvider) {
    return new CarProfitActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarProfitActivity instance) {
    // The provider is asked for a presenter on each injection; the factory builds a new one every
    // time.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
