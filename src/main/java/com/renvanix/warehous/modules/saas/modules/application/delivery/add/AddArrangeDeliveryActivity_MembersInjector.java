/*
 * Supplies AddArrangeDeliveryActivity with its presenter. create wraps a Provider, and
 * injectMembers takes one ArrangeDeliveryStockPresenter from it on each call and passes it to the
 * base activity's presenter injector. Whether each call yields a new presenter depends on the
 * provider.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.add;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;
import com.renvanix.warehous.modules.saas.modules.application.delivery.stock.ArrangeDeliveryStockPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddArrangeDeliveryActivity_MembersInjector implements MembersInjector<AddArrangeDeliveryActivity> {
  private final Provider<ArrangeDeliveryStockPresenter> presenterProvider;

  public AddArrangeDeliveryActivity_MembersInjector(
      Provider<ArrangeDeliveryStockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddArrangeDeliveryActivity> create(
      Provider<ArrangeDeliveryStockPresenter> presenterProvider) {
    return new AddArrangeDeliveryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddArrangeDeliveryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
