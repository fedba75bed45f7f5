/*
 * Puts a presenter into an AddShortStockActivity. The create factory keeps a provider, and each
 * injectMembers call takes one presenter from that provider and passes it to the base activity's
 * injectPresenter.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.add;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;
import com.renvanix.warehous.modules.saas.modules.application.shorts.stock.ShortStockPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddShortStockActivity_MembersInjector
    implements MembersInjector<AddShortStockActivity> {
  private final Provider<ShortStockPresenter> presenterProvider;

  public AddShortStockActivity_MembersInjector(
      Provider<ShortStockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddShortStockActivity> create(
      Provider<ShortStockPresenter> presenterProvider) {
    return new AddShortStockActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddShortStockActivity instance) {
    // get() is called once for each injection; whether it returns a shared instance depends on the
    // provider.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
