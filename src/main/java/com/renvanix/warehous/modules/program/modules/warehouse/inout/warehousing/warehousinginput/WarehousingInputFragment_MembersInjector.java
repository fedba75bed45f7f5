/*
 * Injects a WarehousingInputFragment by taking a presenter from the provider on each injectMembers
 * call and handing it to the base fragment's injectPresenter, so the fragment never constructs its
 * own presenter.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousinginput;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarehousingInputFragment_MembersInjector implements MembersInjector<WarehousingInputFragment> {
  private final Provider<WarehousingInputPresenter> presenterProvider;

  public WarehousingInputFragment_MembersInjector(
      Provider<WarehousingInputPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WarehousingInputFragment> create(
      Provider<WarehousingInputPresenter> presenterProvider) {
    return new WarehousingInputFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WarehousingInputFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
