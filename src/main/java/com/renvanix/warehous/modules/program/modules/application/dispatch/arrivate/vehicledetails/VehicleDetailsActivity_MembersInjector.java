/*
 * Puts a VehicleDetailsPresenter from the given provider into a VehicleDetailsActivity, using
 * BaseActivity_MembersInjector.injectPresenter. Each injectMembers call asks the provider for an
 * instance, so the provider decides whether that instance is new or shared.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.vehicledetails;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleDetailsActivity_MembersInjector
    implements MembersInjector<VehicleDetailsActivity> {
  private final Provider<VehicleDetailsPresenter> presenterProvider;

  public VehicleDetailsActivity_MembersInjector(
      Provider<VehicleDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VehicleDetailsActivity> create(
      Provider<VehicleDetailsPresenter> presenterProvider) {
    return new VehicleDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VehicleDetailsActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
