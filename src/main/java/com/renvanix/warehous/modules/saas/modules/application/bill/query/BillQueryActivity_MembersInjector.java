/*
 * Injects BillQueryActivity for Dagger. It holds a provider of the presenter, and each
 * injectMembers call takes one instance from it and passes it to the base-activity injector to set
 * the activity's presenter. create is a static factory for the same object.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.query;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillQueryActivity_MembersInjector implements MembersInjector<BillQueryActivity> {
  private final Provider<BillQueryPresenter> presenterProvider;

  public BillQueryActivity_MembersInjector(Provider<BillQueryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillQueryActivity> create(
      Provider<BillQueryPresenter> presenterProvider) {
    return new BillQueryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillQueryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
