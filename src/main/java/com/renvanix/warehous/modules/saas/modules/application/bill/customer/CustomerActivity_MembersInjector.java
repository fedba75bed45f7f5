/*
 * Fills the presenter field of a CustomerActivity from a Provider, with the write itself done by
 * BaseActivity_MembersInjector.injectPresenter. Each injectMembers call takes a value from
 * presenterProvider.get(), so whether activities share a presenter depends on that provider.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.customer;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerActivity_MembersInjector implements MembersInjector<CustomerActivity> {
  private final Provider<CustomerPresenter> presenterProvider;

  public CustomerActivity_MembersInjector(Provider<CustomerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomerActivity> create(
      Provider<CustomerPresenter> presenterProvider) {
    return new CustomerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomerActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
