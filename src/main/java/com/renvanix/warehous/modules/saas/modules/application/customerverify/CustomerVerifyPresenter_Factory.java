/*
 * Dagger factory for CustomerVerifyPresenter. create returns one shared factory, while get,
 * provideInstance and newCustomerVerifyPresenter each build a new presenter, so no presenter is
 * shared between injections.
 */
package com.renvanix.warehous.modules.saas.modules.application.customerverify;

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
