/*
 * Builds CustomerVerifyEntryPresenter instances for injection. create returns one shared,
 * stateless factory, while get, provideInstance and newCustomerVerifyEntryPresenter each construct
 * a new presenter, so nothing is cached between calls.
 */
package com.renvanix.warehous.modules.program.modules.application.customerverify.entry;

import dagger.internal.Factory;

public final class CustomerVerifyEntryPresenter_Factory implements Factory<CustomerVerifyEntryPresenter> {
  private static final CustomerVerifyEntryPresenter_Factory INSTANCE = new CustomerVerifyEntryPresenter_Factory();

  @Override
  public CustomerVerifyEntryPresenter get() {
    return provideInstance();
  }

  public static CustomerVerifyEntryPresenter provideInstance() {
    return new CustomerVerifyEntryPresenter();
  }

  public static CustomerVerifyEntryPresenter_Factory create() {
    return INSTANCE;
  }

  public static CustomerVerifyEntryPresenter newCustomerVerifyEntryPresenter() {
    return new CustomerVerifyEntryPresenter();
  }
}
