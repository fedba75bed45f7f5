/*
 * Supplies WarehouseStockPresenter objects through Dagger's Factory interface. create returns one
 * shared factory instance, while get, provideInstance and newWarehouseStockPresenter each build a
 * new presenter with no arguments.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.report.stock;

import dagger.internal.Factory;

public final class WarehouseStockPresenter_Factory implements Factory<WarehouseStockPresenter> {
    private static final WarehouseStockPresenter_Factory INSTANCE = new WarehouseStockPresenter_Factory();

    @Override
    public WarehouseStockPresenter get() {
        return provideInstance();
    }

    public static WarehouseStockPresenter provideInstance() {
        return new WarehouseStockPresenter();
    }

    public static WarehouseStockPresenter_Factory create() {
        return INSTANCE;
    }

    public static WarehouseStockPresenter newWarehouseStockPresenter() {
        return new WarehouseStockPresenter();
    }
}
