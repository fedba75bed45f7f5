/*
 * Supplies CustomerPresenter instances for dependency injection: get and both static builders each
 * create a new presenter, while create always returns the one shared factory.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.customer;

import dagger.internal.Factory;

public final class CustomerPresenter_Factory implements Factory<CustomerPresenter> {
  private static final CustomerPresenter_Factory INSTANCE = new CustomerPresenter_Factory();

  @Override
  public CustomerPresenter get() {
    return provideInstance();
  }

  public static CustomerPresenter provideInstance() {
    return new CustomerPresenter();
  }

  public static CustomerPresenter_Factory create() {
    return INSTANCE;
  }

  public static CustomerPresenter newCustomerPresenter() {
    return new CustomerPresenter();
  }
}
