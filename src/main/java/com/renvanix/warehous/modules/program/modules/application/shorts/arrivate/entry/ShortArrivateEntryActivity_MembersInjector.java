/*
 * Injects ShortArrivateEntryActivity's presenter from the supplied provider. Each injectMembers
 * call fetches a presenter and hands it to BaseActivity_MembersInjector.injectPresenter, which
 * sets the presenter field declared in the base activity. The activity's setUpModel checks that
 * field for null after injection.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.entry;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortArrivateEntryActivity_MembersInjector implements MembersInjector<ShortArrivateEntryActivity> {
  private final Provider<ShortArrivateEntryPresenter> presenterProvider;

  public ShortArrivateEntryActivity_MembersInjector(
      Provider<ShortArrivateEntryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShortArrivateEntryActivity> create(
      Provider<ShortArrivateEntryPresenter> presenterProvider) {
    return new ShortArrivateEntryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShortArrivateEntryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
