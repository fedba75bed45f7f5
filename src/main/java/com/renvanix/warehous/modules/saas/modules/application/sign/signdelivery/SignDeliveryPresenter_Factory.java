/*
 * Supplies SignDeliveryPresenter instances to Dagger. The factory itself is a single shared
 * instance, but get, provideInstance and newSignDeliveryPresenter each build a new presenter, so
 * no presenter is cached.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signdelivery;

import dagger.internal.Factory;

public final class SignDeliveryPresenter_Factory implements Factory<SignDeliveryPresenter> {

    private static final SignDeliveryPresenter_Factory INSTANCE = new SignDeliveryPresenter_Factory();

    @Override
    public SignDeliveryPresenter get() {
        return provideInstance();
    }

    public static SignDeliveryPresenter provideInstance() {
        return new SignDeliveryPresenter();
    }

    public static SignDeliveryPresenter_Factory create() {
        return INSTANCE;
    }

    public static SignDeliveryPresenter newSignDeliveryPresenter() {
        return new SignDeliveryPresenter();
    }

}
