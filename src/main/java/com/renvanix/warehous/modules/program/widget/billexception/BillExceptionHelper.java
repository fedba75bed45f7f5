/*
 * Runs a bill check in a dialog that cannot be cancelled from outside. Callers call init and then
 * show. Pressing validate swaps to the loading panel and posts an ExistsFTID request for the
 * stored ftid. A status "S" reply dismisses the dialog and passes the boolean to the listener. Any
 * other status, a parse error or a network failure brings the content back and shows a message.
 * Cancel dismisses the dialog and notifies the listener.
 */
package com.renvanix.warehous.modules.program.widget.billexception;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillExceptionHelper {

    Context context;

    MaterialDialog dialog;

    String ftid;

    BillExceptionListener listener;

    /**
     * checkBillExist receives the server's answer after a successful check, and
     * cancelCheckBillExist is called when the user cancels.
     */
    public interface BillExceptionListener {

        void checkBillExist(boolean isExist);

        void cancelCheckBillExist();

    }

    /**
     * The two panels are found in show and are null until then.
     */
    LinearLayout ll_loading;

    LinearLayout ll_content;

    /**
     * Returns this so a call can chain straight into show.
     */
    public BillExceptionHelper init(Context context, String ftid, BillExceptionListener listener) {
        this.context = context;
        this.ftid = ftid;
        this.listener = listener;
        return this;
    }

    public void show() {
        // The dialog is neither cancelable nor closed by outside touches, so only the cancel
        // button or a successful check dismisses it.
        dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.view_bill_exception_window, true)
                .title(context.getString(R.string.ship_title))
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .show();
        View customView = dialog.getCustomView();

        TextView tv_validate = customView.findViewById(R.id.tv_validate);
        TextView tv_cancel = customView.findViewById(R.id.tv_cancel);
        ll_loading = customView.findViewById(R.id.ll_loading);
        ll_content = customView.findViewById(R.id.ll_content);
        tv_validate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The loading panel replaces the content before the request is sent. The callbacks
                // later hide loading and either dismiss the dialog or restore the content.
                ll_loading.setVisibility(android.view.View.VISIBLE);
                ll_content.setVisibility(android.view.View.GONE);
                validateBill();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.cancelCheckBillExist();
                }
            }
        });
    }


    /**
     * Reads the ftid and context stored by init, so init must run first.
     */
    public void validateBill() {
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();

        // The envelope carries the user's name, id, role and site, plus the app version, API name
        // and current time; DeviceInfo is sent empty.
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        requestWrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("Ver", AppUtils.getVersion(context));
        requestWrapper.addJsonEntity("DeviceInfo", "");
        requestWrapper.addJsonEntity("ApiName", "ExistsFTID");
        requestWrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        // FTID goes in its own wrapper, whose JSON is nested under "Params" in the envelope.
        RequestWrapper paramsWrapper = new RequestWrapper();
        paramsWrapper.addJsonEntity("FTID", ftid);
        requestWrapper.addJsonEntity("Params", paramsWrapper.getParamsJson());

        // The envelope entries, serialised by getRequestJsonBody, become the body under the
        // form-urlencoded UTF-8 media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()));
        Call<ResponseBody> call = service.ExistsFTID(requestBody);
        // enqueue returns at once, and the reply arrives later in one of the two callbacks.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The loading view is hidden on any reply. Only status "S" reaches
                // validateBillResult; any other status or a parse error goes to validateBillFail.
                if (ll_loading != null) {
                    ll_loading.setVisibility(android.view.View.GONE);
                }
                try {
                    // For a non-2xx reply, body() is null. The resulting exception is caught below
                    // and reported through validateBillFail.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if (responseEntity.getStatus().equals("S")) {
                        // The results must be a Boolean; any other type throws ClassCastException,
                        // which is also caught below.
                        boolean isExist = (boolean) responseEntity.getResults();
                        validateBillResult(isExist);
                    } else {
                        validateBillFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    validateBillFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (ll_loading != null) {
                    ll_loading.setVisibility(android.view.View.GONE);
                }
                // A network failure reports its message the same way as a rejected reply.
                validateBillFail(t.getMessage());
            }
        });
    }

    /**
     * The dialog is dismissed before the listener hears the answer.
     */
    public void validateBillResult(boolean isExist) {
        if (dialog != null) dialog.dismiss();
        if (listener != null) {
            listener.checkBillExist(isExist);
        }
    }

    public void validateBillFail(String msg) {
        // Restoring the content panel lets the user retry or cancel. The message is shown only
        // while a context is set.
        ll_content.setVisibility(android.view.View.VISIBLE);
        if (context != null) {
            UiUtils.showMsg(context, msg);
        }
    }
}
