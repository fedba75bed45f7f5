/*
 * Injects a CarProfitActivity by taking one presenter from the provider and handing it to the base
 * activity injector.
 */
package com.renvanix.warehous.modules.saas.modules.application.carprofit;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarProfitActivity_MembersInjector implements MembersInjector<CarProfitActivity> {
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
    // Each injection calls get() once, so the activity gets whatever instance the provider
    // returns.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
