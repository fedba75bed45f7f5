/*
 * Supplies BillTablePresenter instances for dependency injection. get, provideInstance and
 * newBillTablePresenter each build a new presenter with the no-argument constructor, while create
 * returns the one shared factory.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.table;

import dagger.internal.Factory;

public final class BillTablePresenter_Factory implements Factory<BillTablePresenter> {
    private static final BillTablePresenter_Factory INSTANCE = new BillTablePresenter_Factory();

    @Override
    public BillTablePresenter get() {
        return provideInstance();
    }

    public static BillTablePresenter provideInstance() {
        return new BillTablePresenter();
    }

    public static BillTablePresenter_Factory create() {
        return INSTANCE;
    }

    public static BillTablePresenter newBillTablePresenter() {
        return new BillTablePresenter();
    }
}
