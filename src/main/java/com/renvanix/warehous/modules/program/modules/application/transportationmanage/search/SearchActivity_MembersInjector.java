/*
 * Dagger members injector for SearchActivity. Each injectMembers call takes a
 * WarehouseInAddPresenter from the provider and sets it through the BaseActivity injector, where
 * the presenter field lives.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.search;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add.WarehouseInAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<WarehouseInAddPresenter> presenterProvider;

  public SearchActivity_MembersInjector(Provider<WarehouseInAddPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<WarehouseInAddPresenter> presenterProvider) {
    // Each call builds a new injector over the given provider.
    return new SearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
