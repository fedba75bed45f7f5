/*
 * Dagger factory for WarehousePresenter. create returns one shared factory instance, and get
 * builds a new presenter on every call, so each injection site receives its own instance and
 * nothing is cached.
 */
package com.renvanix.warehous.modules.program.modules.warehouse;

import dagger.internal.Factory;

public final class WarehousePresenter_Factory implements Factory<WarehousePresenter> {
  private static final WarehousePresenter_Factory INSTANCE = new WarehousePresenter_Factory();

  @Override
  public WarehousePresenter get() {
    return provideInstance();
  }

  public static WarehousePresenter provideInstance() {
    return new WarehousePresenter();
  }

  public static WarehousePresenter_Factory create() {
    return INSTANCE;
  }

  public static WarehousePresenter newWarehousePresenter() {
    return new WarehousePresenter();
  }
}
