/*
 * Dagger member injector for ShortArrivateActivity. It keeps a presenter provider and, on each
 * injectMembers call, passes one presenter from it to
 * BaseActivity_MembersInjector.injectPresenter, which sets the activity's presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.arrivate;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortArrivateActivity_MembersInjector implements MembersInjector<ShortArrivateActivity> {
  private final Provider<ShortArrivatePresenter> presenterProvider;

  public ShortArrivateActivity_MembersInjector(Provider<ShortArrivatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShortArrivateActivity> create(
      Provider<ShortArrivatePresenter> presenterProvider) {
    return new ShortArrivateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShortArrivateActivity instance) {
    // presenterProvider.get() is called on every injection; the provider's binding decides whether
    // instances are shared.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
