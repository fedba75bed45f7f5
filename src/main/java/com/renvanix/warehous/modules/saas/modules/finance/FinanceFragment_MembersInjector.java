/*
 * Dagger member injector for FinanceFragment. injectMembers takes a FinancePresenter from the
 * provider and passes it to the base fragment's presenter injection, so each fragment gets
 * whatever instance the provider returns on that call.
 */
package com.renvanix.warehous.modules.saas.modules.finance;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinanceFragment_MembersInjector implements MembersInjector<FinanceFragment> {
  private final Provider<FinancePresenter> presenterProvider;

  public FinanceFragment_MembersInjector(Provider<FinancePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FinanceFragment> create(
      Provider<FinancePresenter> presenterProvider) {
    return new FinanceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FinanceFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
