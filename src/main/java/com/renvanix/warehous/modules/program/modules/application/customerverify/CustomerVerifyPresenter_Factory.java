/*
 * Builds CustomerVerifyPresenter instances for injection. create returns one shared, stateless
 * factory, while get, provideInstance and newCustomerVerifyPresenter each construct a new
 * presenter, so nothing is cached between calls.
 */
package com.renvanix.warehous.modules.program.modules.application.customerverify;

import dagger.internal.Factory;

public final class CustomerVerifyPresenter_Factory implements Factory<CustomerVerifyPresenter> {
  private static final CustomerVerifyPresenter_Factory INSTANCE = new CustomerVerifyPresenter_Factory();

  @Override
  public CustomerVerifyPresenter get() {
    return provideInstance();
  }

  public static CustomerVerifyPresenter provideInstance() {
    return new CustomerVerifyPresenter();
  }

  public static CustomerVerifyPresenter_Factory create() {
    return INSTANCE;
  }

  public static CustomerVerifyPresenter newCustomerVerifyPresenter() {
    return new CustomerVerifyPresenter();
  }
}
