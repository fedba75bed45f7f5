/*
 * Supplies MidWayPresenter objects: create returns one shared factory, and get, provideInstance
 * and newMidWayPresenter each build a new presenter with the no-argument constructor.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.midway;

import dagger.internal.Factory;

public final class MidWayPresenter_Factory implements Factory<MidWayPresenter> {
    private static final MidWayPresenter_Factory INSTANCE = new MidWayPresenter_Factory();

    @Override
    public MidWayPresenter get() {
        return provideInstance();
    }

    public static MidWayPresenter provideInstance() {
        return new MidWayPresenter();
    }

    public static MidWayPresenter_Factory create() {
        return INSTANCE;
    }

    public static MidWayPresenter newMidWayPresenter() {
        return new MidWayPresenter();
    }
}
