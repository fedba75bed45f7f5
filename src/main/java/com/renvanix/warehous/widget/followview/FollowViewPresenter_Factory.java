/*
 * Supplies FollowViewPresenter to Dagger. One shared factory instance is returned by create, and
 * get, provideInstance and newFollowViewPresenter each build a new presenter.
 */
package com.renvanix.warehous.widget.followview;

import dagger.internal.Factory;

public final class FollowViewPresenter_Factory implements Factory<FollowViewPresenter> {
  private static final FollowViewPresenter_Factory INSTANCE = new FollowViewPresenter_Factory();

  @Override
  public FollowViewPresenter get() {
    return provideInstance();
  }

  public static FollowViewPresenter provideInstance() {
    return new FollowViewPresenter();
  }

  public static FollowViewPresenter_Factory create() {
    return INSTANCE;
  }

  public static FollowViewPresenter newFollowViewPresenter() {
    return new FollowViewPresenter();
  }
}
