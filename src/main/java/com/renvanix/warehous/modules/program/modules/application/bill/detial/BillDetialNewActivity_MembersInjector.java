/*
 * Supplies the activity's presenter. injectMembers takes one ComprehensivePresenter from the
 * provider and passes it to BaseActivity_MembersInjector.injectPresenter. That presenter field is
 * what setUpModel later attaches the view to.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.detial;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.ComprehensivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillDetialNewActivity_MembersInjector implements MembersInjector<BillDetialNewActivity> {
  private final Provider<ComprehensivePresenter> presenterProvider;

  public BillDetialNewActivity_MembersInjector(Provider<ComprehensivePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillDetialNewActivity> create(
      Provider<ComprehensivePresenter> presenterProvider) {
    return new BillDetialNewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillDetialNewActivity instance) {
    // Calls presenterProvider.get() once per injection; whether each call returns a new presenter
    // depends on the provider.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
