/*
 * Supplies WarehouseOutRecordPresenter instances for dependency injection. create() returns one
 * shared stateless factory, and get(), provideInstance() and newWarehouseOutRecordPresenter() each
 * build a new presenter through the no-argument constructor.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseoutrecord;

import dagger.internal.Factory;

public final class WarehouseOutRecordPresenter_Factory implements Factory<WarehouseOutRecordPresenter> {
  private static final WarehouseOutRecordPresenter_Factory INSTANCE = new WarehouseOutRecordPresenter_Factory();

  @Override
  public WarehouseOutRecordPresenter get() {
    return provideInstance();
  }

  public static WarehouseOutRecordPresenter provideInstance() {
    return new WarehouseOutRecordPresenter();
  }

  public static WarehouseOutRecordPresenter_Factory create() {
    return INSTANCE;
  }

  public static WarehouseOutRecordPresenter newWarehouseOutRecordPresenter() {
    return new WarehouseOutRecordPresenter();
  }
}
