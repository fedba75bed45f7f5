/*
 * Injects a BottomPresenter into a BottomPopuwindow. Each injectMembers call takes one presenter
 * from the provider and passes it to the masked base popup window's presenter injector.
 */
package com.renvanix.warehous.widget.sitebottom;

import com.renvanix.warehous.widget.BasePopupWindowWithMask_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomPopuwindow_MembersInjector implements MembersInjector<BottomPopuwindow> {
  private final Provider<BottomPresenter> presenterProvider;

  public BottomPopuwindow_MembersInjector(Provider<BottomPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that is equivalent to the constructor.
   */
  public static MembersInjector<BottomPopuwindow> create(
      Provider<BottomPresenter> presenterProvider) {
    return new BottomPopuwindow_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BottomPopuwindow instance) {
    // This calls the provider once per injection, and the provider's scope decides whether
    // instances are shared.
    BasePopupWindowWithMask_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
