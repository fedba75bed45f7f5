/*
 * Dagger MembersInjector for ShortRecordFragment: it holds a provider of ShortRecordPresenter, and
 * injectMembers takes one presenter from that provider and hands it to the base fragment's
 * presenter injection.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.record;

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
    // The provider is asked on every call, so whether two injections share a presenter depends on
    // that provider.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
