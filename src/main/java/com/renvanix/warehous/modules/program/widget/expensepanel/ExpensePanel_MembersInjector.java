/*
 * Injects ExpensePanel: create wraps a presenter provider, and injectMembers takes a presenter
 * from it and stores it through the base popup window's injector. This fills the presenter field
 * that the panel's constructor checks right after inject.
 */
package com.renvanix.warehous.modules.program.widget.expensepanel;

import com.renvanix.warehous.widget.BasePopuWindow_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpensePanel_MembersInjector implements MembersInjector<ExpensePanel> {
    private final Provider<ExpensePresenter> presenterProvider;

    public ExpensePanel_MembersInjector(Provider<ExpensePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExpensePanel> create(Provider<ExpensePresenter> presenterProvider) {
        return new ExpensePanel_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ExpensePanel instance) {
        BasePopuWindow_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
