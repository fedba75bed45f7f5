/*
 * Fills TrajectoryFragment's presenter when its injection method is called. Each injectMembers
 * call takes an instance from the provider and stores it through BaseFragment's injector, since
 * the presenter field is declared on the base class.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.trajectory;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrajectoryFragment_MembersInjector
    implements MembersInjector<TrajectoryFragment> {
  private final Provider<TrajectoryPresenter> presenterProvider;

  public TrajectoryFragment_MembersInjector(Provider<TrajectoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrajectoryFragment> create(
      Provider<TrajectoryPresenter> presenterProvider) {
    return new TrajectoryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TrajectoryFragment instance) {
    // The presenter comes from presenterProvider.get() on each call, and
    // BaseFragment_MembersInjector writes it into the base-class field.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
