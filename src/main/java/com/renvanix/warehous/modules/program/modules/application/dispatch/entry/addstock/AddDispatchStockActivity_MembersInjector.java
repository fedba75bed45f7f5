/*
 * Dagger members injector for AddDispatchStockActivity. It keeps the presenter Provider given to
 * create or the constructor. Each injectMembers call asks that provider for a presenter and hands
 * it to BaseActivity_MembersInjector.injectPresenter, which sets the activity's presenter field.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry.addstock;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.dispatch.stock.DispatchStockPresenter;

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
    // Whether this presenter is new or shared depends on the provider supplied at construction.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
