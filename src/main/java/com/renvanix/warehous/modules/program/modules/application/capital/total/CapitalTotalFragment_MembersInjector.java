/*
 * Supplies CapitalTotalFragment with its presenter. create wraps a provider, and each
 * injectMembers call takes a presenter from it and passes it to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.modules.program.modules.application.capital.total;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.capital.CapitalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CapitalTotalFragment_MembersInjector implements MembersInjector<CapitalTotalFragment> {
  private final Provider<CapitalPresenter> presenterProvider;

  public CapitalTotalFragment_MembersInjector(Provider<CapitalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CapitalTotalFragment> create(
      Provider<CapitalPresenter> presenterProvider) {
    return new CapitalTotalFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CapitalTotalFragment instance) {
    // get() is called once per injection; whether it returns the same instance each time depends
    // on the provider.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
