/*
 * Creates DispatchRecordPresenter instances for Dagger. The single shared INSTANCE holds no state,
 * and get(), provideInstance() and newDispatchRecordPresenter() each build a new presenter with
 * its no-argument constructor, so no two calls share one.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.record;

import dagger.internal.Factory;

public final class DispatchRecordPresenter_Factory implements Factory<DispatchRecordPresenter> {
    private static final DispatchRecordPresenter_Factory INSTANCE =
            new DispatchRecordPresenter_Factory();

    @Override
    public DispatchRecordPresenter get() {
        return provideInstance();
    }

    public static DispatchRecordPresenter provideInstance() {
        return new DispatchRecordPresenter();
    }

    public static DispatchRecordPresenter_Factory create() {
        return INSTANCE;
    }

    public static DispatchRecordPresenter newDispatchRecordPresenter() {
        return new DispatchRecordPresenter();
    }
}
