/*
 * Supplies a WareHouseGoodsActivity with its presenter. injectMembers takes a value from the
 * provider and passes it to the base activity's injector, which stores it as the activity's
 * presenter.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.archives.goods;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WareHouseGoodsActivity_MembersInjector implements MembersInjector<WareHouseGoodsActivity> {
  private final Provider<WareHouseGoodsPresenter> presenterProvider;

  public WareHouseGoodsActivity_MembersInjector(
      Provider<WareHouseGoodsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WareHouseGoodsActivity> create(
      Provider<WareHouseGoodsPresenter> presenterProvider) {
    return new WareHouseGoodsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WareHouseGoodsActivity instance) {
    // The provider is asked once per call; whether that yields a new presenter depends on the
    // provider.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
