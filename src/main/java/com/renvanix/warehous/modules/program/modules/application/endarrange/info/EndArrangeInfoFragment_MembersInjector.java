/*
 * Dagger member injector for the fragment. Each injectMembers call takes a presenter from the
 * provider and stores it through BaseFragment_MembersInjector.injectPresenter, giving the fragment
 * the presenter that onFragmentViewCreated checks for null.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.info;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndArrangeInfoFragment_MembersInjector implements MembersInjector<EndArrangeInfoFragment> {
  private final Provider<EndArrangeInfoPresenter> presenterProvider;

  public EndArrangeInfoFragment_MembersInjector(Provider<EndArrangeInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EndArrangeInfoFragment> create(
      Provider<EndArrangeInfoPresenter> presenterProvider) {
    return new EndArrangeInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EndArrangeInfoFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
