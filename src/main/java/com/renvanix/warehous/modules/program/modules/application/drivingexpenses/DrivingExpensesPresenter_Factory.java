/*
 * Dagger factory for DrivingExpensesPresenter. The presenter has a no-argument injectable
 * constructor, so create() returns one shared, stateless factory, and get(), provideInstance() and
 * newDrivingExpensesPresenter() each build a new presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.drivingexpenses;

import dagger.internal.Factory;

public final class DrivingExpensesPresenter_Factory implements Factory<DrivingExpensesPresenter> {
  private static final DrivingExpensesPresenter_Factory INSTANCE =
      new DrivingExpensesPresenter_Factory();

  @Override
  public DrivingExpensesPresenter get() {
    return provideInstance();
  }

  public static DrivingExpensesPresenter provideInstance() {
    return new DrivingExpensesPresenter();
  }

  public static DrivingExpensesPresenter_Factory create() {
    return INSTANCE;
  }

  public static DrivingExpensesPresenter newDrivingExpensesPresenter() {
    return new DrivingExpensesPresenter();
  }
}
