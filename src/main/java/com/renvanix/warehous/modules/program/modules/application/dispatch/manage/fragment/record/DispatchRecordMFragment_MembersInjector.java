/*
 * Gives a fragment its presenter: injectMembers takes a fresh instance from the provider and
 * stores it through BaseFragment_MembersInjector.injectPresenter. The fragment's
 * onFragmentViewCreated and visibility reloads depend on this presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.record;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchRecordMFragment_MembersInjector
    implements MembersInjector<DispatchRecordMFragment> {
  private final Provider<DispatchRecordMPresenter> presenterProvider;

  public DispatchRecordMFragment_MembersInjector(
      Provider<DispatchRecordMPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Wraps the given provider; the provider is only asked for a presenter when injectMembers runs.
   */
  public static MembersInjector<DispatchRecordMFragment> create(
      Provider<DispatchRecordMPresenter> presenterProvider) {
    return new DispatchRecordMFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DispatchRecordMFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
