/*
 * Dagger factory for SignBatchPresenter. Every path calls the no-argument constructor, so each
 * get() yields a new presenter.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.edit.batchsign;

import dagger.internal.Factory;

public final class SignBatchPresenter_Factory implements Factory<SignBatchPresenter> {
    /**
     * One stateless factory is shared by every caller of create().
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
