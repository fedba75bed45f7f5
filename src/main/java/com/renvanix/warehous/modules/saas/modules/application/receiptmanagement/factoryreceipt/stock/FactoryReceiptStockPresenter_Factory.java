/*
 * Supplies FactoryReceiptStockPresenter instances for Dagger. create() returns one shared factory.
 * get(), provideInstance() and newFactoryReceiptStockPresenter() each build a new presenter with
 * no dependencies.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.stock;

import dagger.internal.Factory;

public final class FactoryReceiptStockPresenter_Factory implements Factory<FactoryReceiptStockPresenter> {
    /**
     * The factory holds no state, so a single instance serves every request.
     */
    private static final FactoryReceiptStockPresenter_Factory INSTANCE =
            new FactoryReceiptStockPresenter_Factory();

    @Override
    public FactoryReceiptStockPresenter get() {
        return provideInstance();
    }

    public static FactoryReceiptStockPresenter provideInstance() {
        return new FactoryReceiptStockPresenter();
    }

    public static FactoryReceiptStockPresenter_Factory create() {
        return INSTANCE;
    }

    public static FactoryReceiptStockPresenter newFactoryReceiptStockPresenter() {
        return new FactoryReceiptStockPresenter();
    }
}
