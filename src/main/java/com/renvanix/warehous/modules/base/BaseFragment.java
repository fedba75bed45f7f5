/*
 * Abstract base for fragments that act as the presenter contract's view. onAttach keeps the
 * context and builds a FragmentComponent from the application's component. onCreateView inflates
 * the subclass layout, binds views with ButterKnife, installs an optional toolbar and then calls
 * the onFragmentViewCreated hook. The show methods drive an optional Loading view and a progress
 * dialog, and onDestroyView detaches the presenter and releases the bindings.
 */
package com.renvanix.warehous.modules.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvanix.warehous.R;
import com.renvanix.warehous.app.WarehouseLogistics;
import com.renvanix.warehous.injector.component.DaggerFragmentComponent;
import com.renvanix.warehous.injector.component.FragmentComponent;
import com.renvanix.warehous.widget.Loading;
import com.renvanix.warehous.widget.UIProgressDialog;

import javax.inject.Inject;

public abstract class BaseFragment<P extends BaseContract.Presenter> extends Fragment implements
        BaseContract.View {
    /**
     * Set by the members injector. Nothing in this class runs that injection, so presenter stays
     * null until a subclass does.
     */
    @Inject
    protected P presenter;
    protected Toolbar toolbar;
    /**
     * Saved in onAttach and never cleared. getContext, isNetworkConnected and the submit dialogs
     * read it, so they need the fragment to have been attached.
     */
    protected Context context;
    protected FragmentComponent fragmentComponent;
    public TextView tv_title;
    public TextView tv_title_sub;
    public View divide;
    public Loading v_load;
    public TextView tvRight;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The application object is cast to WarehouseLogistics, so any other Application type
        // throws ClassCastException here.
        fragmentComponent = DaggerFragmentComponent.builder()
                .applicationComponent(((WarehouseLogistics) context.getApplicationContext()).getApplicationComponent())
                .build();
    }

    public abstract @LayoutRes
    int getLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // toolbar is bound optionally, so layouts without one skip this step. With a toolbar, the
        // host must be an AppCompatActivity, and the action bar's own title is turned off.
        if (null != toolbar) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity) getActivity())
                    .getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // This runs after binding, so an override can already use the bound views.
        onFragmentViewCreated();
        return view;
    }

    public void onFragmentViewCreated() {
    }


    /**
     * The layout must contain tv_right, because tvRight is bound optionally. The text size is
     * given in pixels, read from the sp_16 dimension.
     */
    protected void setRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(ContextCompat.getColor(getActivity(),R.color.black_level_two));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().
                getDimensionPixelSize(R.dimen.sp_16));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached first, and then unbind nulls the bound view fields. unbinder
        // is reset to null so a repeat call does not unbind again, which would throw.
        if (presenter != null)
            presenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setFragmentTitle(String title) {
        if (tv_title != null)
            tv_title.setText(title);
    }

    @Override
    public boolean isNetworkConnected() {
        // The call goes to the host activity, so context must be a BaseActivity or the cast fails.
        return ((BaseActivity) context).isNetworkConnected();
    }

    @Override
    public void showError(String errorMsg) {
        if (v_load != null) {
            v_load.showError();
        }
        // This also closes the latest dialog opened by showSubmitLoading or
        // showSubmitNoCancelLoading.
        if (null != loadDialog)
            loadDialog.dismiss();
    }

    @Override
    public void showContent() {
        if (v_load != null) {
            v_load.showContent();
        }
        if (null != loadDialog)
            loadDialog.dismiss();

    }

    @Override
    public void showLoadEmpty() {
        if (v_load != null) {
            v_load.showEmpty();
        }
    }

    @Override
    public void showLoading() {
        if (v_load != null) {
            v_load.showLoading();
        }
    }

    @Override
    public void showDetailLoading() {
        if (v_load != null) {
            v_load.showDetialLoading();
        }
    }

    /**
     * Holds the dialog from the most recent showSubmit call. Each new call replaces the reference,
     * so showError and showContent dismiss only the latest dialog.
     */
    UIProgressDialog loadDialog;

    @Override
    public void showSubmitLoading() {
        loadDialog = UIProgressDialog.showProgressDialog(context, context.getResources().getString(R.string.pleasewait));
    }

    @Override
    public void showSubmitNoCancelLoading() {
        loadDialog = UIProgressDialog.showProgressDialog(context, context.getResources().getString(R.string.pleasewait), false);
    }

    @Override
    public void submitSuccess() {

    }

    @Override
    public void submitFail(String msg) {

    }

    @Override
    public Context getContext() {
        return context;
    }

}
