/*
 * Supplies DrivingExpensesSelectPresenter instances for the dagger Factory interface. get(),
 * provideInstance() and newDrivingExpensesSelectPresenter() each build a fresh presenter, so
 * nothing is cached.
 */
package com.renvanix.warehous.modules.program.modules.application.drivingexpenses.select;

import dagger.internal.Factory;

public final class DrivingExpensesSelectPresenter_Factory implements Factory<DrivingExpensesSelectPresenter> {
    /**
     * One shared factory returned by create(); it holds no state, so sharing it is harmless.
     */
    private static final DrivingExpensesSelectPresenter_Factory INSTANCE = new DrivingExpensesSelectPresenter_Factory();

    @Override
    public DrivingExpensesSelectPresenter get() {
        return provideInstance();
    }

    public static DrivingExpensesSelectPresenter provideInstance() {
        return new DrivingExpensesSelectPresenter();
    }

    public static DrivingExpensesSelectPresenter_Factory create() {
        return INSTANCE;
    }

    public static DrivingExpensesSelectPresenter newDrivingExpensesSelectPresenter() {
        return new DrivingExpensesSelectPresenter();
    }
}
