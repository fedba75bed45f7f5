/*
 * Dagger members injector for WarehouseOutInputFragment: injectMembers takes a presenter from the
 * provider and sets it on the fragment through the base fragment's injector.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutinput;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarehouseOutInputFragment_MembersInjector implements MembersInjector<WarehouseOutInputFragment> {
  private final Provider<WarehouseOutInputPresenter> presenterProvider;

  public WarehouseOutInputFragment_MembersInjector(
      Provider<WarehouseOutInputPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WarehouseOutInputFragment> create(
      Provider<WarehouseOutInputPresenter> presenterProvider) {
    return new WarehouseOutInputFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WarehouseOutInputFragment instance) {
    // get() runs once per injection; the binding behind the provider decides whether that yields a
    // new presenter or a shared one.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
