/*
 * Injectable class that keeps the Context it is constructed with and exposes the string constant
 * PREFIX_PARENT.
 */
package com.renvanix.warehous.modules.program.local;

import android.content.Context;
import android.view.ViewGroup;

import javax.inject.Inject;

public class FinanceAuxiliary {
    public static final String PREFIX_PARENT = "ll_parent_";
    Context context;

    @Inject
    public FinanceAuxiliary(Context context){
        this.context = context;
    }

    public void createVoucherInputView(ViewGroup parentView, final int tagId){
    }
}
