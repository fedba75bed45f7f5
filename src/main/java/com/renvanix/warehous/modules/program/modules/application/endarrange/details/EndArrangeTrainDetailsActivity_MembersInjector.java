/*
 * Supplies an EndArrangeTrainDetailsActivity with its presenter. The injector keeps the Provider
 * given to create or the constructor, and each injectMembers call takes the Provider's instance
 * and hands it to the base activity's injector, which sets the presenter field that setUpModel
 * later attaches the view to.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.details;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.endarrange.sign.EndArrangeTrainSignPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndArrangeTrainDetailsActivity_MembersInjector implements MembersInjector<EndArrangeTrainDetailsActivity> {
  private final Provider<EndArrangeTrainSignPresenter> presenterProvider;

  public EndArrangeTrainDetailsActivity_MembersInjector(
      Provider<EndArrangeTrainSignPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EndArrangeTrainDetailsActivity> create(
      Provider<EndArrangeTrainSignPresenter> presenterProvider) {
    return new EndArrangeTrainDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EndArrangeTrainDetailsActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
