/*
 * Injects BillEntryPreviewActivity's presenter. Each injectMembers call asks the provider for a
 * presenter and hands it to the base activity's injector, so the field is set on the BaseActivity
 * side. The provider is fixed at construction, and create is a static shortcut for the
 * constructor.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.detial.entry;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillEntryPreviewActivity_MembersInjector
    implements MembersInjector<BillEntryPreviewActivity> {
  private final Provider<BillEntryPreviewPresenter> presenterProvider;

  public BillEntryPreviewActivity_MembersInjector(
      Provider<BillEntryPreviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillEntryPreviewActivity> create(
      Provider<BillEntryPreviewPresenter> presenterProvider) {
    return new BillEntryPreviewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillEntryPreviewActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
