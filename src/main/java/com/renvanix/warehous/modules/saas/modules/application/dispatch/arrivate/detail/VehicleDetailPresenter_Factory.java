/*
 * Makes presenters: create returns the single shared factory, while get, provideInstance and
 * newVehicleDetailPresenter each build a new presenter on every call.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.detail;

import dagger.internal.Factory;

public final class VehicleDetailPresenter_Factory implements Factory<VehicleDetailPresenter> {
  /**
   * The factory holds no state, so one instance serves every create call.
   */
  private static final VehicleDetailPresenter_Factory INSTANCE = new VehicleDetailPresenter_Factory();

  @Override
  public VehicleDetailPresenter get() {
    return provideInstance();
  }

  public static VehicleDetailPresenter provideInstance() {
    return new VehicleDetailPresenter();
  }

  public static VehicleDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static VehicleDetailPresenter newVehicleDetailPresenter() {
    return new VehicleDetailPresenter();
  }
}
