/*
 * Dagger members injector for the popup: it holds a presenter provider, and when the popup asks to
 * be injected it takes a presenter from the provider and stores it through the base class's
 * injectPresenter.
 */
package com.renvanix.warehous.modules.saas.widget.bottom;

import com.renvanix.warehous.widget.BasePopupWindowWithMask_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SassBottomPopupWindow_MembersInjector implements MembersInjector<SassBottomPopupWindow> {
  private final Provider<SassBottomPresenter> presenterProvider;

  public SassBottomPopupWindow_MembersInjector(Provider<SassBottomPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SassBottomPopupWindow> create(
      Provider<SassBottomPresenter> presenterProvider) {
    return new SassBottomPopupWindow_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SassBottomPopupWindow instance) {
    // Each injection asks the provider again, so whether popups share a presenter depends on how
    // the provider is scoped.
    BasePopupWindowWithMask_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
