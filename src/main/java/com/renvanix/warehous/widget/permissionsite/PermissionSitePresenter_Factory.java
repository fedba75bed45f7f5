/*
 * Dagger factory for PermissionSitePresenter, which needs no dependencies. create returns one
 * shared factory, while get, provideInstance and newPermissionSitePresenter each build a new
 * presenter on every call.
 */
package com.renvanix.warehous.widget.permissionsite;

import dagger.internal.Factory;

public final class PermissionSitePresenter_Factory implements Factory<PermissionSitePresenter> {
  private static final PermissionSitePresenter_Factory INSTANCE = new PermissionSitePresenter_Factory();

  @Override
  public PermissionSitePresenter get() {
    return provideInstance();
  }

  public static PermissionSitePresenter provideInstance() {
    return new PermissionSitePresenter();
  }

  public static PermissionSitePresenter_Factory create() {
    return INSTANCE;
  }

  public static PermissionSitePresenter newPermissionSitePresenter() {
    return new PermissionSitePresenter();
  }
}
