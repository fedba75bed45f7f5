/*
 * Injects a presenter into an ArrangeRecordFragment: the injector keeps a Provider and, on each
 * injectMembers call, fetches a presenter from it and hands both to
 * BaseFragment_MembersInjector.injectPresenter, so the actual field assignment happens in the
 * base-fragment injector.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.record;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArrangeRecordFragment_MembersInjector implements MembersInjector<ArrangeRecordFragment> {
  private final Provider<ArrangeRecordPresenter> presenterProvider;

  public ArrangeRecordFragment_MembersInjector(Provider<ArrangeRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArrangeRecordFragment> create(
      Provider<ArrangeRecordPresenter> presenterProvider) {
    return new ArrangeRecordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArrangeRecordFragment instance) {
    // get() is called once per injection, so whether two fragments share a presenter depends only
    // on the Provider passed to the constructor.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
