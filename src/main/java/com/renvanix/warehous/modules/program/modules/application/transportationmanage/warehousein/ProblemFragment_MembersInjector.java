/*
 * Supplies a ProblemFragment with its presenter: each injectMembers call takes one
 * WarehouseInPresenter from the held provider and hands it to
 * BaseFragment_MembersInjector.injectPresenter. As a result, this fragment is given the same
 * presenter type that the warehouse-in screen uses.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProblemFragment_MembersInjector implements MembersInjector<ProblemFragment> {
  private final Provider<WarehouseInPresenter> presenterProvider;

  public ProblemFragment_MembersInjector(Provider<WarehouseInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProblemFragment> create(
      Provider<WarehouseInPresenter> presenterProvider) {
    return new ProblemFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProblemFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
