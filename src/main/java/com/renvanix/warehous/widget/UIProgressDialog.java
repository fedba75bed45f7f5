/*
 * A ProgressDialog in the loadDialog style with a given message. The static helpers build it, show
 * it and return it so the caller can dismiss it later.
 */
package com.renvanix.warehous.widget;

import android.app.ProgressDialog;
import android.content.Context;

import com.renvanix.warehous.R;

public class UIProgressDialog extends ProgressDialog {

    public UIProgressDialog(Context context,String message) {
        super(context, R.style.loadDialog);
        setMessage(message);
    }


    public static UIProgressDialog showProgressDialog(Context context, String message){
        UIProgressDialog progressDialog=new UIProgressDialog(context,message);
        progressDialog.show();
        return progressDialog;
    }
    public static UIProgressDialog showProgressDialog(Context context, String message,boolean cancelable){
        UIProgressDialog progressDialog=new UIProgressDialog(context,message);
        // Passing false keeps the back key from closing the dialog.
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
        return progressDialog;
    }
}
