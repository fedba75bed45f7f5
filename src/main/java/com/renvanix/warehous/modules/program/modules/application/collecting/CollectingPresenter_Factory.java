/*
 * Gives Dagger CollectingPresenter instances: create returns one shared factory, while get,
 * provideInstance and newCollectingPresenter each build a new presenter, so no presenter is
 * reused.
 */
package com.renvanix.warehous.modules.program.modules.application.collecting;

import dagger.internal.Factory;

public final class CollectingPresenter_Factory implements Factory<CollectingPresenter> {

    private static final CollectingPresenter_Factory INSTANCE = new CollectingPresenter_Factory();

    @Override
    public CollectingPresenter get() {
        return provideInstance();
    }

    public static CollectingPresenter provideInstance() {
        return new CollectingPresenter();
    }

    public static CollectingPresenter_Factory create() {
        return INSTANCE;
    }

    public static CollectingPresenter newCollectingPresenter() {
        return new CollectingPresenter();
    }
}
