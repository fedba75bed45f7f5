/*
 * Supplies the fragment's presenter during injection. Each injectMembers call asks the provider
 * for a presenter and hands it to BaseFragment_MembersInjector.injectPresenter together with the
 * fragment. The provider alone decides whether that presenter is new or shared.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.record;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndArrangeRecordFragment_MembersInjector implements MembersInjector<EndArrangeRecordFragment> {
  private final Provider<EndArrangeRecordPresenter> presenterProvider;

  public EndArrangeRecordFragment_MembersInjector(Provider<EndArrangeRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EndArrangeRecordFragment> create(Provider<EndArrangeRecordPresenter> presenterProvider) {
    return new EndArrangeRecordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EndArrangeRecordFragment instance) {
    // Only the presenter is injected. The fragment's other fields are set up by itself and by the
    // view binding.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
