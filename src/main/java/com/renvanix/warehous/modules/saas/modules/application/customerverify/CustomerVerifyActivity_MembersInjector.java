/*
 * Supplies the activity's presenter: injectMembers takes a value from the stored Provider and
 * passes it to the base activity's presenter injector.
 */
package com.renvanix.warehous.modules.saas.modules.application.customerverify;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerVerifyActivity_MembersInjector implements MembersInjector<CustomerVerifyActivity> {
  /**
   * Source of the presenter handed to each activity instance this injects.
   */
  private final Provider<CustomerVerifyPresenter> presenterProvider;

  public CustomerVerifyActivity_MembersInjector(Provider<CustomerVerifyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomerVerifyActivity> create(
      Provider<CustomerVerifyPresenter> presenterProvider) {
    return new CustomerVerifyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomerVerifyActivity instance) {
    // The presenter is set through the base activity's injector rather than assigned directly
    // here.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
