/*
 * Dagger members injector for BillActivity: it holds a provider of BillPresenter, and on
 * injectMembers it takes a presenter from it and hands it to the base activity's presenter
 * injection. Each call to injectMembers asks the provider again, so whether the same presenter is
 * reused depends on that provider.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillActivity_MembersInjector implements MembersInjector<BillActivity> {
  private final Provider<BillPresenter> presenterProvider;

  public BillActivity_MembersInjector(Provider<BillPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillActivity> create(Provider<BillPresenter> presenterProvider) {
    return new BillActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
