/*
 * Supplies ShortRecordFragment's presenter from a Dagger Provider. The constructor and create only
 * keep the provider. Each injectMembers call takes a presenter from it and passes it to
 * BaseFragment_MembersInjector.injectPresenter to set on the fragment.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.record;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortRecordFragment_MembersInjector implements MembersInjector<ShortRecordFragment> {
  private final Provider<ShortRecordPresenter> presenterProvider;

  public ShortRecordFragment_MembersInjector(Provider<ShortRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShortRecordFragment> create(
      Provider<ShortRecordPresenter> presenterProvider) {
    return new ShortRecordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShortRecordFragment instance) {
    // Whether get returns a new or a shared presenter depends on the provider's scope.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
