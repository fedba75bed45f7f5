/*
 * Dagger factory for CustomerVerifyEntryPresenter. create hands out one shared factory instance.
 * get, provideInstance and newCustomerVerifyEntryPresenter each construct a new presenter, so no
 * presenter is shared between injections.
 */
package com.renvanix.warehous.modules.saas.modules.application.customerverify.entry;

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
