/*
 * Gives an AddDispatchStockActivity its DispatchStockPresenter: injectMembers takes a presenter
 * from the held Provider and stores it through the base activity's presenter injection. create is
 * a static factory with the same effect as the constructor.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.add;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.stock.DispatchStockPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDispatchStockActivity_MembersInjector implements MembersInjector<AddDispatchStockActivity> {
  private final Provider<DispatchStockPresenter> presenterProvider;

  public AddDispatchStockActivity_MembersInjector(Provider<DispatchStockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddDispatchStockActivity> create(Provider<DispatchStockPresenter> presenterProvider) {
    return new AddDispatchStockActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddDispatchStockActivity instance) {
    // The provider is asked again on each call. Whether the same presenter comes back depends on
    // how that provider is scoped.
    BaseActivity_MembersInjector.injectPresenter(instance, (DispatchStockPresenter)presenterProvider.get());
  }
}
