/*
 * Performs Dagger member injection for the activity: injectMembers takes one presenter and one
 * auxiliary from their providers and assigns them. The presenter goes through the base activity's
 * injector, and the auxiliary is written straight into the activity's field. This is what fills
 * both fields when setUpModel calls activityComponent.inject.
 */
package com.renvanix.warehous.modules.program.modules.application.drivingexpenses;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;
import com.renvanix.warehous.modules.program.local.DrivingExpensesAuxiliary;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingExpensesActivity_MembersInjector implements MembersInjector<DrivingExpensesActivity> {
  private final Provider<DrivingExpensesPresenter> presenterProvider;

  private final Provider<DrivingExpensesAuxiliary> drivingExpensesAuxiliaryProvider;

  public DrivingExpensesActivity_MembersInjector(
      Provider<DrivingExpensesPresenter> presenterProvider,
      Provider<DrivingExpensesAuxiliary> drivingExpensesAuxiliaryProvider) {
    this.presenterProvider = presenterProvider;
    this.drivingExpensesAuxiliaryProvider = drivingExpensesAuxiliaryProvider;
  }

  public static MembersInjector<DrivingExpensesActivity> create(
      Provider<DrivingExpensesPresenter> presenterProvider,
      Provider<DrivingExpensesAuxiliary> drivingExpensesAuxiliaryProvider) {
    return new DrivingExpensesActivity_MembersInjector(presenterProvider, drivingExpensesAuxiliaryProvider);
  }

  @Override
  public void injectMembers(DrivingExpensesActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectDrivingExpensesAuxiliary(instance, drivingExpensesAuxiliaryProvider.get());
  }

  public static void injectDrivingExpensesAuxiliary(DrivingExpensesActivity instance,
      DrivingExpensesAuxiliary drivingExpensesAuxiliary) {
    // A direct field write is possible because the field has package access and this class shares
    // the activity's package.
    instance.drivingExpensesAuxiliary = drivingExpensesAuxiliary;
  }
}
