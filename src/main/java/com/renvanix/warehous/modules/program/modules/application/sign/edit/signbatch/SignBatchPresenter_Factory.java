/*
 * Dagger factory that builds a new SignBatchPresenter on every get() and hands out a single shared
 * factory instance.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signbatch;

import dagger.internal.Factory;

public final class SignBatchPresenter_Factory implements Factory<SignBatchPresenter> {
    /**
     * Holds no state, so create() returns this one instance to every caller.
     */
    private static final SignBatchPresenter_Factory INSTANCE = new SignBatchPresenter_Factory();

    @Override
    public SignBatchPresenter get() {
        return provideInstance();
    }

    public static SignBatchPresenter provideInstance() {
        return new SignBatchPresenter();
    }

    public static SignBatchPresenter_Factory create() {
        return INSTANCE;
    }

    public static SignBatchPresenter newSignBatchPresenter() {
        return new SignBatchPresenter();
    }
}
