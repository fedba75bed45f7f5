/*
 * Dagger members injector for DispatchEntryActivity. Each injectMembers call takes a presenter
 * from the provider and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.modules.saas.modules.application.vehicleentry;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchEntryActivity_MembersInjector implements MembersInjector<DispatchEntryActivity> {
  private final Provider<DispatchEntryPresenter> presenterProvider;

  public DispatchEntryActivity_MembersInjector(Provider<DispatchEntryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point for building the injector; it only stores the given provider.
   */
  public static MembersInjector<DispatchEntryActivity> create(Provider<DispatchEntryPresenter> presenterProvider) {
    return new DispatchEntryActivity_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(DispatchEntryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
