/*
 * Supplies SetPassWordPresenter instances for Dagger. get, provideInstance and
 * newSetPassWordPresenter each build a new presenter, while create returns one shared factory.
 */
package com.renvanix.warehous.modules.program.modules.person.password;

import dagger.internal.Factory;

public final class SetPassWordPresenter_Factory implements Factory<SetPassWordPresenter> {
    private static final SetPassWordPresenter_Factory INSTANCE = new SetPassWordPresenter_Factory();

    @Override
    public SetPassWordPresenter get() {
        return provideInstance();
    }

    public static SetPassWordPresenter provideInstance() {
        return new SetPassWordPresenter();
    }

    public static SetPassWordPresenter_Factory create() {
        return INSTANCE;
    }

    public static SetPassWordPresenter newSetPassWordPresenter() {
        return new SetPassWordPresenter();
    }
}
