/*
 * Dagger factory for SetupCpmponentPresenter: create returns one shared factory instance, while
 * get, provideInstance and newSetupCpmponentPresenter each construct a new presenter. Each
 * presenter builds its own credential provider from the user current at that moment.
 */
package com.renvanix.warehous.modules.program.modules.person.component;

import dagger.internal.Factory;

public final class SetupCpmponentPresenter_Factory implements Factory<SetupCpmponentPresenter> {
    private static final SetupCpmponentPresenter_Factory INSTANCE = new SetupCpmponentPresenter_Factory();

    @Override
    public SetupCpmponentPresenter get() {
        return provideInstance();
    }

    public static SetupCpmponentPresenter provideInstance() {
        return new SetupCpmponentPresenter();
    }

    public static SetupCpmponentPresenter_Factory create() {
        return INSTANCE;
    }

    public static SetupCpmponentPresenter newSetupCpmponentPresenter() {
        return new SetupCpmponentPresenter();
    }
}
