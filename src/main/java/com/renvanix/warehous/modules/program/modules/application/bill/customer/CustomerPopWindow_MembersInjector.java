package com.renvanix.warehous.modules.program.modules.application.bill.customer;

import com.renvanix.warehous.widget.BasePopuWindow_MembersInjector;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class CustomerPopWindow_MembersInjector implements MembersInjector<CustomerPopWindow> {
  private final Provider<CustomerPresenter> presenterProvider;

  public CustomerPopWindow_MembersInjector(Provider<CustomerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomerPopWindow> create(
      Provider<CustomerPresenter> presenterProvider) {
    return new CustomerPopWindow_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomerPopWindow instance) {
    BasePopuWindow_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
