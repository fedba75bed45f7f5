/*
 * Hands the fragment its presenter: injectMembers takes one FinancePresenter from the provider and
 * stores it through BaseFragment_MembersInjector.injectPresenter. The provider decides whether
 * that presenter is new or shared.
 */
package com.renvanix.warehous.modules.program.modules.finance;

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
