/*
 * Fills InoutEntryActivity's presenter for Dagger. Each injectMembers call takes a value from the
 * stored Provider and hands it to the BaseActivity injector, which is how presenter becomes
 * non-null before setUpModel attaches the view.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.report.inout;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InoutEntryActivity_MembersInjector implements MembersInjector<InoutEntryActivity> {
  private final Provider<InoutEntryPresenter> presenterProvider;

  public InoutEntryActivity_MembersInjector(Provider<InoutEntryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InoutEntryActivity> create(
      Provider<InoutEntryPresenter> presenterProvider) {
    return new InoutEntryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InoutEntryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
