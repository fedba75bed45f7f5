/*
 * Injects a VoidWaybillActivity by taking a presenter from the given provider and setting it
 * through the base activity's injector, which fills the presenter field that setUpModel later
 * attaches. Each injectMembers call asks the provider again.
 */
package com.renvanix.warehous.modules.program.modules.application.voidorder;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoidWaybillActivity_MembersInjector implements MembersInjector<VoidWaybillActivity> {
	private final Provider<VoidWaybillPresenter> presenterProvider;

	public VoidWaybillActivity_MembersInjector(Provider<VoidWaybillPresenter> presenterProvider) {

		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<VoidWaybillActivity> create(Provider<VoidWaybillPresenter> presenterProvider) {
		return new VoidWaybillActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(VoidWaybillActivity instance) {
		BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
	}
}
