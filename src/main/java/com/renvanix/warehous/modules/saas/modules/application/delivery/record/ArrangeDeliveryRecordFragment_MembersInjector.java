/*
 * Fills the fragment's presenter field. It keeps a provider of ArrangeDeliveryRecordPresenter, and
 * on each injectMembers call it passes provider.get() to the base-fragment injector.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.record;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArrangeDeliveryRecordFragment_MembersInjector
    implements MembersInjector<ArrangeDeliveryRecordFragment> {
  private final Provider<ArrangeDeliveryRecordPresenter> presenterProvider;

  public ArrangeDeliveryRecordFragment_MembersInjector(
      Provider<ArrangeDeliveryRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArrangeDeliveryRecordFragment> create(
      Provider<ArrangeDeliveryRecordPresenter> presenterProvider) {
    return new ArrangeDeliveryRecordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArrangeDeliveryRecordFragment instance) {
    // The provider may return a new or a shared presenter on each call, depending on how it is
    // bound.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
