/*
 * Supplies PermissionSitePresenter instances for injection. The factory itself is one shared
 * instance, while get, provideInstance and newPermissionSitePresenter each build a new presenter
 * with no dependencies.
 */
package com.renvanix.warehous.modules.program.widget.permissionsite;

import dagger.internal.Factory;

public final class PermissionSitePresenter_Factory implements Factory<PermissionSitePresenter> {
    private static final PermissionSitePresenter_Factory INSTANCE =
            new PermissionSitePresenter_Factory();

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
