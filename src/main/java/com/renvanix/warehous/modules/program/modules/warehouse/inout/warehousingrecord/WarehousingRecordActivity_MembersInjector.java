/*
 * Supplies the activity's presenter through Dagger: injectMembers takes a presenter from the
 * provider and passes it to BaseActivity's injector, which stores it in the presenter field that
 * setUpModel checks and attaches.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousingrecord;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarehousingRecordActivity_MembersInjector
    implements MembersInjector<WarehousingRecordActivity> {
  private final Provider<WarehousingRecordPresenter> presenterProvider;

  public WarehousingRecordActivity_MembersInjector(
      Provider<WarehousingRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WarehousingRecordActivity> create(
      Provider<WarehousingRecordPresenter> presenterProvider) {
    return new WarehousingRecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WarehousingRecordActivity instance) {
    // The provider is asked once per injection.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
