/*
 * Fills the edit activity's injected fields. injectMembers takes a fresh value from each of the
 * two providers it holds. The presenter is passed through the base activity's injector, and the
 * auxiliary object is written straight to the activity. Any sharing between calls depends on the
 * scoping of those providers.
 */
package com.renvanix.warehous.modules.program.modules.application.drivingexpenses.edit;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;
import com.renvanix.warehous.modules.program.local.DrivingExpensesAuxiliary;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditDrivingExpensesActivity_MembersInjector
    implements MembersInjector<EditDrivingExpensesActivity> {
  private final Provider<EditDrivingExpensesPresenter> presenterProvider;

  private final Provider<DrivingExpensesAuxiliary> drivingExpensesAuxiliaryProvider;

  public EditDrivingExpensesActivity_MembersInjector(
      Provider<EditDrivingExpensesPresenter> presenterProvider,
      Provider<DrivingExpensesAuxiliary> drivingExpensesAuxiliaryProvider) {
    this.presenterProvider = presenterProvider;
    this.drivingExpensesAuxiliaryProvider = drivingExpensesAuxiliaryProvider;
  }

  public static MembersInjector<EditDrivingExpensesActivity> create(
      Provider<EditDrivingExpensesPresenter> presenterProvider,
      Provider<DrivingExpensesAuxiliary> drivingExpensesAuxiliaryProvider) {
    return new EditDrivingExpensesActivity_MembersInjector(
        presenterProvider, drivingExpensesAuxiliaryProvider);
  }

  @Override
  public void injectMembers(EditDrivingExpensesActivity instance) {
    // The presenter is set before the auxiliary. Both come from provider get() calls made at
    // injection time, not at construction.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectDrivingExpensesAuxiliary(instance, drivingExpensesAuxiliaryProvider.get());
  }

  public static void injectDrivingExpensesAuxiliary(EditDrivingExpensesActivity instance,
      DrivingExpensesAuxiliary drivingExpensesAuxiliary) {
    // This direct assignment needs the activity's drivingExpensesAuxiliary field to be visible
    // within the package.
    instance.drivingExpensesAuxiliary = drivingExpensesAuxiliary;
  }
}
