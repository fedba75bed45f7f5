/*
 * Supplies a PermissionSitePopuwndow with its presenter for Dagger. create wraps a provider in a
 * new injector. Each injectMembers call takes one PermissionSitePresenter from the provider and
 * stores it on the popup through BasePopupWindowWithMask_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.widget.permissionsite;

import com.renvanix.warehous.widget.BasePopupWindowWithMask_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionSitePopuwndow_MembersInjector implements MembersInjector<PermissionSitePopuwndow> {
  private final Provider<PermissionSitePresenter> presenterProvider;

  public PermissionSitePopuwndow_MembersInjector(Provider<PermissionSitePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PermissionSitePopuwndow> create(Provider<PermissionSitePresenter> presenterProvider) {
    return new PermissionSitePopuwndow_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PermissionSitePopuwndow instance) {
    BasePopupWindowWithMask_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
