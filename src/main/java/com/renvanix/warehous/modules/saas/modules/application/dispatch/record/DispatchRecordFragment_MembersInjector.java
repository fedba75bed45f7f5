/*
 * Fills a DispatchRecordFragment's presenter field from a Provider, handing the assignment to
 * BaseFragment_MembersInjector.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.record;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchRecordFragment_MembersInjector implements
    MembersInjector<DispatchRecordFragment> {
  private final Provider<DispatchRecordPresenter> presenterProvider;

  public DispatchRecordFragment_MembersInjector(
      Provider<DispatchRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DispatchRecordFragment> create(
      Provider<DispatchRecordPresenter> presenterProvider) {
    return new DispatchRecordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DispatchRecordFragment instance) {
    // The provider is asked on each call, so the fragment gets whatever it returns; with
    // DispatchRecordPresenter_Factory that is a new presenter each time.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
