/*
 * Dagger members injector for CustomerVerifyEntryActivity. It keeps the presenter Provider, and on
 * each injectMembers call it asks the Provider for a presenter and stores it in the activity
 * through BaseActivity_MembersInjector.injectPresenter. When CustomerVerifyEntryPresenter_Factory
 * is the Provider, every injection gets a new presenter.
 */
package com.renvanix.warehous.modules.saas.modules.application.customerverify.entry;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerVerifyEntryActivity_MembersInjector implements MembersInjector<CustomerVerifyEntryActivity> {
  private final Provider<CustomerVerifyEntryPresenter> presenterProvider;

  public CustomerVerifyEntryActivity_MembersInjector(Provider<CustomerVerifyEntryPresenter> presenter) {
    this.presenterProvider = presenter;
  }

  public static MembersInjector<CustomerVerifyEntryActivity> create(Provider<CustomerVerifyEntryPresenter> presenter) {
    return new CustomerVerifyEntryActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(CustomerVerifyEntryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
