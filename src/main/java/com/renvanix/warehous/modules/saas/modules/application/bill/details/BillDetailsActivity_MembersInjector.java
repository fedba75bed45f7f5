/*
 * Injects a BillDetailsActivity by taking a presenter from the supplied provider on each
 * injectMembers call and storing it through BaseActivity_MembersInjector.injectPresenter, which is
 * the presenter that setUpModel then attaches.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.details;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillDetailsActivity_MembersInjector implements MembersInjector<BillDetailsActivity> {
  private final Provider<BillDetailsPresenter> presenterProvider;

  public BillDetailsActivity_MembersInjector(Provider<BillDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillDetailsActivity> create(
      Provider<BillDetailsPresenter> presenterProvider) {
    return new BillDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillDetailsActivity instance) {
    // get is called once per injection, so the provider decides whether activities share a
    // presenter or each gets a new one.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
