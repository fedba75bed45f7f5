/*
 * Base dialog fragment with the same BaseContract.View behaviour as BaseActivity. onAttach stores
 * the context and builds a WidgetComponent from the application component. onCreateView inflates
 * getLayout() in a title-less dialog and binds it with ButterKnife, and onDestroy detaches the
 * presenter. The loading-state methods drive an optional Loading widget and dismiss the submit
 * dialog on error or content. isNetworkConnected returns false without checking the network.
 */
package com.renvanix.warehous.modules.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvanix.warehous.R;
import com.renvanix.warehous.app.WarehouseLogistics;
import com.renvanix.warehous.injector.component.DaggerWidgetComponent;
import com.renvanix.warehous.injector.component.WidgetComponent;
import com.renvanix.warehous.widget.Loading;
import com.renvanix.warehous.widget.UIProgressDialog;

import javax.inject.Inject;

public abstract class BaseDialogFragment<P extends BaseContract.Presenter> extends DialogFragment implements BaseContract.View {

    public Context context;
    UIProgressDialog loadDialog;
    /**
     * Built in onAttach, so it is available to subclasses from attachment onward.
     */
    protected WidgetComponent widgetComponent;
    @Inject
    protected P presenter;
    TextView tv_title;
    public Loading v_load;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        widgetComponent = DaggerWidgetComponent.builder()
                .applicationComponent(((WarehouseLogistics) context.getApplicationContext()).getApplicationComponent())
                .build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is added, which
        // happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root element's layout parameters from the XML are not
        // applied.
        View rootView = View.inflate(context, getLayout(), null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Detaching happens before super.onDestroy; the presenter is null if it was never
        // injected.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    public abstract int getLayout();

    public void onCancle() {
        dismiss();
    }

    @Override
    public void submitSuccess() {

    }

    @Override
    public void submitFail(String errorMsg) {

    }

    @Override
    public boolean isNetworkConnected() {
        return false;
    }

    @Override
    public void showError(String errorMsg) {
        Log.e(getClass().getName(), errorMsg);
        if (v_load != null){
            v_load.showError();
        }
        if (loadDialog != null){
            loadDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        if (v_load != null)
            v_load.showLoading();
    }

    @Override
    public void showLoadEmpty() {
        if (v_load != null)
            v_load.showEmpty();
    }

    @Override
    public void showContent() {
        if (v_load != null)
            v_load.showContent();
        if (loadDialog != null){
            loadDialog.dismiss();
        }
    }

    @Override
    public void showDetailLoading() {
        if (v_load != null)
            v_load.showDetialLoading();
    }

    @Override
    public void showSubmitLoading() {
        // Uses the context stored in onAttach, so it must be called while the fragment is
        // attached.
        loadDialog = UIProgressDialog.showProgressDialog(context, context.getResources().getString(R.string.pleasewait));
    }

    @Override
    public void showSubmitNoCancelLoading() {
        loadDialog = UIProgressDialog.showProgressDialog(context, context.getResources().getString(R.string.pleasewait), false);
    }
}
