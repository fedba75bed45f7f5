/*
 * Builds SignSelfPresenter instances for injection. The presenter's constructor takes no
 * arguments, so one shared factory instance serves every request, and each get(),
 * provideInstance() or newSignSelfPresenter() call returns a new presenter.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signself;

import dagger.internal.Factory;

public final class SignSelfPresenter_Factory implements Factory<SignSelfPresenter> {

    /**
     * One instance is enough because the factory holds no state.
     */
    private static final SignSelfPresenter_Factory INSTANCE = new SignSelfPresenter_Factory();

    @Override
    public SignSelfPresenter get() {
        return provideInstance();
    }

    public static SignSelfPresenter provideInstance() {
        return new SignSelfPresenter();
    }

    public static SignSelfPresenter_Factory create() {
        return INSTANCE;
    }

    public static SignSelfPresenter newSignSelfPresenter() {
        return new SignSelfPresenter();
    }

}
