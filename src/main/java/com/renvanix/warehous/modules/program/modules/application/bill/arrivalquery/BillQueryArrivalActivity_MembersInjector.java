/*
 * Injects BillQueryArrivalActivity for Dagger: each injectMembers call takes a presenter from the
 * provider and stores it through BaseActivity_MembersInjector.injectPresenter. setUpModel then
 * attaches that presenter to the activity.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillQueryArrivalActivity_MembersInjector implements MembersInjector<BillQueryArrivalActivity> {
  private final Provider<BillQueryArrivalPresenter> presenterProvider;

  public BillQueryArrivalActivity_MembersInjector(Provider<BillQueryArrivalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillQueryArrivalActivity> create(Provider<BillQueryArrivalPresenter> presenterProvider) {
    return new BillQueryArrivalActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillQueryArrivalActivity instance) {
    // Each call asks the provider again; whether that gives a new presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
