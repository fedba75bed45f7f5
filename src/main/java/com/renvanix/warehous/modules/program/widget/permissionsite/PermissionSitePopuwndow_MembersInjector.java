/*
 * Dagger members injector for the popup. injectMembers takes a presenter from the provider and
 * passes it with the popup to the base class's injectPresenter.
 */
package com.renvanix.warehous.modules.program.widget.permissionsite;

import com.renvanix.warehous.widget.BasePopupWindowWithMask_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionSitePopuwndow_MembersInjector
        implements MembersInjector<PermissionSitePopuwndow> {
    private final Provider<PermissionSitePresenter> presenterProvider;

    public PermissionSitePopuwndow_MembersInjector(
            Provider<PermissionSitePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PermissionSitePopuwndow> create(
            Provider<PermissionSitePresenter> presenterProvider) {
        return new PermissionSitePopuwndow_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PermissionSitePopuwndow instance) {
        // The provider's get() is called on every injection, so each popup receives whatever
        // instance the provider returns at that moment.
        BasePopupWindowWithMask_MembersInjector.injectPresenter(
                instance, presenterProvider.get());
    }
}
