/*
 * Supplies a WarehouseFragment's presenter from a Provider, leaving the field write to the base
 * fragment injector. create() only wraps the provider. injectMembers asks the provider for a
 * presenter on every call, so whether fragments share one depends on the provider's own scope.
 */
package com.renvanix.warehous.modules.program.modules.warehouse;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarehouseFragment_MembersInjector implements MembersInjector<WarehouseFragment> {
  private final Provider<WarehousePresenter> presenterProvider;

  public WarehouseFragment_MembersInjector(Provider<WarehousePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WarehouseFragment> create(
      Provider<WarehousePresenter> presenterProvider) {
    return new WarehouseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WarehouseFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
