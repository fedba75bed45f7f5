/*
 * Fills a SignDeliveryActivity's presenter through Dagger's MembersInjector. Each injectMembers
 * call takes whatever the provider returns and hands it to the base activity's presenter
 * injection.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signdelivery;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignDeliveryActivity_MembersInjector implements MembersInjector<SignDeliveryActivity> {

    private final Provider<SignDeliveryPresenter> presenterProvider;

    public SignDeliveryActivity_MembersInjector(Provider<SignDeliveryPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SignDeliveryActivity> create(Provider<SignDeliveryPresenter> presenterProvider) {
        return new SignDeliveryActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SignDeliveryActivity instance) {
        // The activity calls this through activityComponent.inject during setUpModel, before it
        // attaches the view.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }


}
