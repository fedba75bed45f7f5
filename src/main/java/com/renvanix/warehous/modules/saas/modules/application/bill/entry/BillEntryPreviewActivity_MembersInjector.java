/*
 * Dagger members injector for the preview activity. It holds a provider of BillDetailsPresenter,
 * and on each injectMembers call it takes one presenter from that provider and passes it to the
 * base activity's presenter injection. The presenter is the only member it sets.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.entry;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;
import com.renvanix.warehous.modules.saas.modules.application.bill.details.BillDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillEntryPreviewActivity_MembersInjector
    implements MembersInjector<BillEntryPreviewActivity> {
  private final Provider<BillDetailsPresenter> presenterProvider;

  public BillEntryPreviewActivity_MembersInjector(
      Provider<BillDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillEntryPreviewActivity> create(
      Provider<BillDetailsPresenter> presenterProvider) {
    return new BillEntryPreviewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillEntryPreviewActivity instance) {
    // Whether get returns a new or a shared presenter depends on how the provider is bound.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
