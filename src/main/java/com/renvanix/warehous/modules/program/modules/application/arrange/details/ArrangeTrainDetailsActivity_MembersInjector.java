/*
 * Supplies the activity's presenter through a Dagger Provider. create wraps the provider in a new
 * injector. injectMembers asks the provider for a presenter and stores it on the activity through
 * the base activity's injectPresenter.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.details;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArrangeTrainDetailsActivity_MembersInjector
    implements MembersInjector<ArrangeTrainDetailsActivity> {
  private final Provider<ArrangeTrainDetailsPresenter> presenterProvider;

  public ArrangeTrainDetailsActivity_MembersInjector(
      Provider<ArrangeTrainDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArrangeTrainDetailsActivity> create(
      Provider<ArrangeTrainDetailsPresenter> presenterProvider) {
    return new ArrangeTrainDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArrangeTrainDetailsActivity instance) {
    // The provider is asked again on each injection, so the presenter the activity gets depends on
    // that provider's scope.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
