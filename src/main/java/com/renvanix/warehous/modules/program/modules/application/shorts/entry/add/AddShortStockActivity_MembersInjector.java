/*
 * Injects AddShortStockActivity's members for Dagger. create wraps a presenter Provider, and
 * injectMembers takes one presenter from it and passes it to
 * BaseActivity_MembersInjector.injectPresenter. The activity's setUpModel then calls attachView on
 * that presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.entry.add;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddShortStockActivity_MembersInjector implements MembersInjector<AddShortStockActivity> {
  private final Provider<AddShortStockPresenter> presenterProvider;

  public AddShortStockActivity_MembersInjector(Provider<AddShortStockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddShortStockActivity> create(
      Provider<AddShortStockPresenter> presenterProvider) {
    return new AddShortStockActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddShortStockActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
