/*
 * Sets the fragment's presenter through a Provider. create wraps the provider, and each
 * injectMembers call takes one presenter from it and passes it to
 * BaseFragment_MembersInjector.injectPresenter. onAttach relies on this running before the view is
 * created, because onFragmentViewCreated returns early when the presenter is null.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.info;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchInfoFragment_MembersInjector implements MembersInjector<DispatchInfoFragment> {
    private final Provider<DispatchInfoPresenter> presenterProvider;

    public DispatchInfoFragment_MembersInjector(Provider<DispatchInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }


    public static MembersInjector<DispatchInfoFragment> create(Provider<DispatchInfoPresenter> presenterProvider) {
        return new DispatchInfoFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DispatchInfoFragment dispatchInfoFragment) {
        BaseFragment_MembersInjector.injectPresenter(dispatchInfoFragment, presenterProvider.get());
    }


}
