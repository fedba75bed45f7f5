/*
 * Fills DispatchRecordFragment's members. Each injectMembers call takes one presenter from the
 * provider and sets it on the fragment through BaseFragment_MembersInjector.injectPresenter.
 * create and the constructor only keep the provider, and nothing is fetched until injectMembers
 * runs.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.record;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchRecordFragment_MembersInjector implements MembersInjector<DispatchRecordFragment> {
  private final Provider<DispatchRecordPresenter> presenterProvider;

  public DispatchRecordFragment_MembersInjector(Provider<DispatchRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DispatchRecordFragment> create(Provider<DispatchRecordPresenter> presenterProvider) {
    return new DispatchRecordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DispatchRecordFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
