/*
 * Supplies the activity's presenter. `injectMembers` takes one presenter from `presenterProvider`
 * on each call and hands it to the base activity's `injectPresenter`. The activity's `setUpModel`
 * then attaches itself to that presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.drivingexpenses.select;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingExpensesSelectActivity_MembersInjector
    implements MembersInjector<DrivingExpensesSelectActivity> {
  private final Provider<DrivingExpensesSelectPresenter> presenterProvider;

  public DrivingExpensesSelectActivity_MembersInjector(
      Provider<DrivingExpensesSelectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DrivingExpensesSelectActivity> create(
      Provider<DrivingExpensesSelectPresenter> presenterProvider) {
    return new DrivingExpensesSelectActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DrivingExpensesSelectActivity instance) {
    // A new `get()` happens on every injection, so whether two injections share one presenter
    // depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
