/*
 * Dagger factory for EditDrivingExpensesPresenter. create() hands out one shared, stateless
 * factory, and each of get(), provideInstance() and newEditDrivingExpensesPresenter() returns a
 * newly built presenter, since its injectable constructor takes no arguments.
 */
package com.renvanix.warehous.modules.program.modules.application.drivingexpenses.edit;

import dagger.internal.Factory;

public final class EditDrivingExpensesPresenter_Factory implements Factory<EditDrivingExpensesPresenter> {
  private static final EditDrivingExpensesPresenter_Factory INSTANCE = new EditDrivingExpensesPresenter_Factory();

  @Override
  public EditDrivingExpensesPresenter get() {
    return provideInstance();
  }

  public static EditDrivingExpensesPresenter provideInstance() {
    return new EditDrivingExpensesPresenter();
  }

  public static EditDrivingExpensesPresenter_Factory create() {
    return INSTANCE;
  }

  public static EditDrivingExpensesPresenter newEditDrivingExpensesPresenter() {
    return new EditDrivingExpensesPresenter();
  }
}
