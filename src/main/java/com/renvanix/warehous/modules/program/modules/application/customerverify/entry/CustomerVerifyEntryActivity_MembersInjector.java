/*
 * Gives a CustomerVerifyEntryActivity its presenter after the activity is constructed. Each
 * injectMembers call asks the stored provider for a CustomerVerifyEntryPresenter and passes it to
 * the shared base-activity injector, which sets it on the instance.
 */
package com.renvanix.warehous.modules.program.modules.application.customerverify.entry;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerVerifyEntryActivity_MembersInjector implements MembersInjector<CustomerVerifyEntryActivity> {
  private final Provider<CustomerVerifyEntryPresenter> presenterProvider;

  public CustomerVerifyEntryActivity_MembersInjector(Provider<CustomerVerifyEntryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomerVerifyEntryActivity> create(
      Provider<CustomerVerifyEntryPresenter> presenterProvider) {
    return new CustomerVerifyEntryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomerVerifyEntryActivity instance) {
    // Because get() is called on every injection, each activity receives whatever instance the
    // provider yields at that moment.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
