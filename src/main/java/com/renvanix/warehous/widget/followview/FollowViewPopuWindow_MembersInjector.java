/*
 * Sets the popup's presenter through the base class's injection helper, taking a value from the
 * provider on each injectMembers call.
 */
package com.renvanix.warehous.widget.followview;

import com.renvanix.warehous.widget.BasePopupWindowWithMask_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowViewPopuWindow_MembersInjector implements MembersInjector<FollowViewPopuWindow> {
  private final Provider<FollowViewPresenter> presenterProvider;

  public FollowViewPopuWindow_MembersInjector(Provider<FollowViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowViewPopuWindow> create(
      Provider<FollowViewPresenter> presenterProvider) {
    return new FollowViewPopuWindow_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowViewPopuWindow instance) {
    // The presenter field belongs to the base class, so injection goes through that class's
    // injector.
    BasePopupWindowWithMask_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
