/*
 * Supplies ComprehensivePresenter instances to the injector. create returns one shared factory,
 * and get, provideInstance and newComprehensivePresenter each build a new presenter, so no
 * presenter is reused between requests.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive;

import dagger.internal.Factory;

public final class ComprehensivePresenter_Factory
        implements Factory<ComprehensivePresenter> {
    private static final ComprehensivePresenter_Factory INSTANCE = new ComprehensivePresenter_Factory();

    @Override
    public ComprehensivePresenter get() {
        return provideInstance();
    }

    public static ComprehensivePresenter provideInstance() {
        return new ComprehensivePresenter();
    }

    public static ComprehensivePresenter_Factory create() {
        return INSTANCE;
    }

    public static ComprehensivePresenter newComprehensivePresenter() {
        return new ComprehensivePresenter();
    }
}
