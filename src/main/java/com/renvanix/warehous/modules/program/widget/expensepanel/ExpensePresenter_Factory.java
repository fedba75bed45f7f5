/*
 * Builds ExpensePresenter objects: get, provideInstance and newExpensePresenter each return a
 * fresh presenter from the no-argument constructor. create returns one shared factory, so
 * factories are shared but presenters are not.
 */
package com.renvanix.warehous.modules.program.widget.expensepanel;

import dagger.internal.Factory;

public final class ExpensePresenter_Factory implements Factory<ExpensePresenter> {
    private static final ExpensePresenter_Factory INSTANCE = new ExpensePresenter_Factory();

    public ExpensePresenter_Factory() {
    }

    @Override
    public ExpensePresenter get() {
        return provideInstance();
    }

    public static ExpensePresenter provideInstance() {
        return new ExpensePresenter();
    }

    public static ExpensePresenter_Factory create() {
        return INSTANCE;
    }

    public static ExpensePresenter newExpensePresenter() {
        return new ExpensePresenter();
    }
}
