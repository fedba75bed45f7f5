/*
 * Supplies the activity's presenter. injectMembers takes a value from the provider on each call
 * and hands it to the base activity injector, which assigns it to the activity.
 */
package com.renvanix.warehous.modules.program.modules.finance.collectionsettlement;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionSettlementActivity_MembersInjector implements MembersInjector<CollectionSettlementActivity> {
  private final Provider<CollectionSettlementPresenter> presenterProvider;

  public CollectionSettlementActivity_MembersInjector(
      Provider<CollectionSettlementPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory used to build the injector around a presenter provider.
   */
  public static MembersInjector<CollectionSettlementActivity> create(
      Provider<CollectionSettlementPresenter> presenterProvider) {
    return new CollectionSettlementActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CollectionSettlementActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
