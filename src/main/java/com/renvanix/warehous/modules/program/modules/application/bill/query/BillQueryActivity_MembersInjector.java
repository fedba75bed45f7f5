/*
 * Supplies a BillQueryActivity with its presenter through Dagger: create wraps a Provider, and
 * injectMembers asks it for a BillQueryPresenter and passes it to
 * BaseActivity_MembersInjector.injectPresenter. Each injection calls get again, so the provider's
 * scoping decides whether instances are shared.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.query;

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
