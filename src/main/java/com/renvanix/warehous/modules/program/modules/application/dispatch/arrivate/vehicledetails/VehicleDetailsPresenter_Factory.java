/*
 * Dagger factory for VehicleDetailsPresenter. The constructor takes no dependencies, so one shared
 * factory is enough, and each get call builds a new presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.vehicledetails;

import dagger.internal.Factory;

public final class VehicleDetailsPresenter_Factory implements Factory<VehicleDetailsPresenter> {
  private static final VehicleDetailsPresenter_Factory INSTANCE =
      new VehicleDetailsPresenter_Factory();

  @Override
  public VehicleDetailsPresenter get() {
    return provideInstance();
  }

  public static VehicleDetailsPresenter provideInstance() {
    return new VehicleDetailsPresenter();
  }

  public static VehicleDetailsPresenter_Factory create() {
    return INSTANCE;
  }

  public static VehicleDetailsPresenter newVehicleDetailsPresenter() {
    return new VehicleDetailsPresenter();
  }
}
