/*
 * Supplies the activity's presenter. The provider is stored at construction. Each injectMembers
 * call takes a presenter from it and sets it through the base activity's injectPresenter, which is
 * where setUpModel later finds it to attach the view.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousingorder;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarehousingOrderActivity_MembersInjector
    implements MembersInjector<WarehousingOrderActivity> {
  private final Provider<WarehousingOrderPresenter> presenterProvider;

  public WarehousingOrderActivity_MembersInjector(
      Provider<WarehousingOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WarehousingOrderActivity> create(
      Provider<WarehousingOrderPresenter> presenterProvider) {
    return new WarehousingOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WarehousingOrderActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
