package com.renvanix.warehous.modules.program.modules.application.bill.customer;

import dagger.internal.Factory;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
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
