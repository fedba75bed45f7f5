/*
 * Dagger factory for BasicDataPresenter: get, provideInstance and newBasicDataPresenter each build
 * a new presenter with the no-argument constructor.
 */
package com.renvanix.warehous.modules.program.modules.person.basic;

import dagger.internal.Factory;

public final class BasicDataPresenter_Factory implements Factory<BasicDataPresenter> {
    /**
     * The factory holds no state, so create hands every caller this one eagerly built instance.
     */
    private static final BasicDataPresenter_Factory INSTANCE = new BasicDataPresenter_Factory();

    @Override
    public BasicDataPresenter get() {
        return provideInstance();
    }

    public static BasicDataPresenter provideInstance() {
        return new BasicDataPresenter();
    }

    public static BasicDataPresenter_Factory create() {
        return INSTANCE;
    }

    public static BasicDataPresenter newBasicDataPresenter() {
        return new BasicDataPresenter();
    }
}
