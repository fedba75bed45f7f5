/*
 * Supplies the details activity with its presenter for Dagger. create wraps a Provider, and each
 * injectMembers call takes an instance from it and hands it to the base activity's presenter
 * injector.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.details;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArrangeDeliveryDetailsActivity_MembersInjector implements MembersInjector<ArrangeDeliveryDetailsActivity> {
  private final Provider<ArrangeDeliveryDetailsPresenter> presenterProvider;

  public ArrangeDeliveryDetailsActivity_MembersInjector(Provider<ArrangeDeliveryDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArrangeDeliveryDetailsActivity> create(Provider<ArrangeDeliveryDetailsPresenter> presenterProvider) {
    return new ArrangeDeliveryDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArrangeDeliveryDetailsActivity instance) {
    // The presenter is set to whatever the provider returns on this call.
    BaseActivity_MembersInjector.injectPresenter(instance, (presenterProvider.get()));
  }
}
