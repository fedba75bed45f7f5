/*
 * Progress dialog showing a message with the app's loadDialog style. Two factory methods create
 * it, show it and return it so the caller can dismiss it later.
 */
package com.selnorel.smart.printer.widget;

import android.app.ProgressDialog;
import android.content.Context;

import com.selnorel.smart.printer.R;

/**
 * 进度圈
 */
public class UIProgressDialog extends ProgressDialog {

    public UIProgressDialog(Context context, String message) {
        super(context, R.style.loadDialog);
        setMessage(message);
    }
    public static  UIProgressDialog showProgressDialog(Context context, String message){
        UIProgressDialog progressDialog = new UIProgressDialog(context, message);
        progressDialog.show();
        return progressDialog;
    }
    /**
     * Cancelability is set before show; with false, neither the back key nor a touch outside
     * closes the dialog.
     */
    public static  UIProgressDialog showProgressDialog(Context context, String message, boolean cancelable){
        UIProgressDialog progressDialog = new UIProgressDialog(context, message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
        return progressDialog;
    }
}
