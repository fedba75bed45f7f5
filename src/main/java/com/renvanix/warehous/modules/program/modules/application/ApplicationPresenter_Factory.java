/*
 * Supplies ApplicationPresenter objects through its no-argument constructor. create returns the
 * shared INSTANCE factory, while get, provideInstance and newApplicationPresenter each build a new
 * presenter, so no presenter is cached.
 */
package com.renvanix.warehous.modules.program.modules.application;

import dagger.internal.Factory;

public final class ApplicationPresenter_Factory implements Factory<ApplicationPresenter> {
    private static final ApplicationPresenter_Factory INSTANCE = new ApplicationPresenter_Factory();

    @Override
    public ApplicationPresenter get() {
        return provideInstance();
    }

    public static ApplicationPresenter provideInstance(){
        ApplicationPresenter instance = new ApplicationPresenter();
        return instance;
    }

    public static ApplicationPresenter_Factory create(){
        return INSTANCE;
    }

    public static ApplicationPresenter newApplicationPresenter(){
        return new ApplicationPresenter();
    }
}
