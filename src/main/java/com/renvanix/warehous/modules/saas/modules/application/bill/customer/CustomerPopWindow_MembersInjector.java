/*
 * Fills the presenter field of a CustomerPopWindow from a Provider, with the write done by
 * BasePopuWindow_MembersInjector.injectPresenter. Each injectMembers call takes a new value from
 * presenterProvider.get(), so whether popups share a presenter depends on that provider.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.customer;

import com.renvanix.warehous.widget.BasePopuWindow_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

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
