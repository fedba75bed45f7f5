/*
 * Hands the activity its presenter: injectMembers takes one from the provider given at
 * construction and stores it through the base activity's injectPresenter.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.detail;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleDetailActivity_MembersInjector implements MembersInjector<VehicleDetailActivity> {
  private final Provider<VehicleDetailPresenter> presenterProvider;

  public VehicleDetailActivity_MembersInjector(Provider<VehicleDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VehicleDetailActivity> create(
      Provider<VehicleDetailPresenter> presenterProvider) {
    return new VehicleDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VehicleDetailActivity instance) {
    // The provider is read only here, once per injection, not when the injector is created.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
