/*
 * Dagger factory for LoadPresenter: create returns one shared factory instance, while get,
 * provideInstance and newLoadPresenter each build a new presenter with the no-argument
 * constructor.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.load;

import dagger.internal.Factory;

public final class LoadPresenter_Factory implements Factory<LoadPresenter> {
    private static final LoadPresenter_Factory INSTANCE = new LoadPresenter_Factory();

    @Override
    public LoadPresenter get() {
        return provideInstance();
    }

    public static LoadPresenter provideInstance() {
        return new LoadPresenter();
    }

    public static LoadPresenter_Factory create() {
        return INSTANCE;
    }

    public static LoadPresenter newLoadPresenter() {
        return new LoadPresenter();
    }
}
