/*
 * Progress dialog showing a message, styled by a resource looked up by name through WidgetUtil.
 * showProgressDialog creates it, shows it and returns it so the caller can dismiss it later.
 */
package com.selnorel.smart.printer.widget;

import android.app.ProgressDialog;
import android.content.Context;

import com.selnorel.smart.printer.util.WidgetUtil;

/**
 * 进度圈
 */
public class UILoadDialog extends ProgressDialog {

    public UILoadDialog(Context context, String message) {
        super(context, WidgetUtil.getResourceId(context, "Update_LoadDialog", "style"));
        setMessage(message);
    }
    public static  UILoadDialog showProgressDialog(Context context, String message){
        UILoadDialog progressDialog = new UILoadDialog(context, message);
        progressDialog.show();
        return progressDialog;
    }
}
