/*
 * Dagger members injector for CapitalEntryFragment. It holds a provider of CapitalPresenter, and
 * on each injectMembers call it takes one presenter from the provider and stores it through the
 * base fragment's injector. onFragmentViewCreated then attaches the view to that presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.capital.entry;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.capital.CapitalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CapitalEntryFragment_MembersInjector implements MembersInjector<CapitalEntryFragment> {
  private final Provider<CapitalPresenter> presenterProvider;

  public CapitalEntryFragment_MembersInjector(Provider<CapitalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CapitalEntryFragment> create(
      Provider<CapitalPresenter> presenterProvider) {
    return new CapitalEntryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CapitalEntryFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
