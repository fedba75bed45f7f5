/*
 * Base popup for presenter-driven views. It builds the same full-width dimmed popup as the blank
 * variant and adds a title and a cancel button. It implements the view contract by forwarding
 * loading states to an optional Loading view and a progress dialog. The constructor creates
 * widgetComponent, inflates and binds the subclass layout, then fills tv_title. The presenter
 * field is only filled when a members injector runs against the instance. Here the show overrides
 * dim the activity before calling the platform show.
 */
package com.renvanix.warehous.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvanix.warehous.R;
import com.renvanix.warehous.app.WarehouseLogistics;
import com.renvanix.warehous.injector.component.DaggerWidgetComponent;
import com.renvanix.warehous.injector.component.WidgetComponent;
import com.renvanix.warehous.modules.base.BaseContract;

import javax.inject.Inject;

/**
 * 父类.
 */
public abstract class BasePopuWindow<P extends BaseContract.Presenter> extends PopupWindow implements BaseContract.View {
    Context context;

    TextView tv_title;
    public Loading v_load;
    UIProgressDialog loadDialog;
    @Inject
    protected P presenter;
    protected WidgetComponent widgetComponent;

    /**
     * A null or empty title leaves whatever text the layout gives tv_title. The title can only be
     * set after ButterKnife.bind, because binding is what assigns tv_title.
     */
    public BasePopuWindow(final Context context,String title){
        this.context=context;

        widgetComponent = DaggerWidgetComponent.builder()
                .applicationComponent(((WarehouseLogistics) context.getApplicationContext()).getApplicationComponent())
                .build();
        final View view = View.inflate(context, getLayout(), null);
        ButterKnife.bind(this,view);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Each show dims the activity to half alpha; onDismiss restores 1, so every dismiss undoes it.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        if (!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
    }

    /**
     * Bound by ButterKnife to the tv_cancle view, which every subclass layout must contain or
     * binding fails.
     */
    @OnClick(R.id.tv_cancle)
    public void onCancle(){
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        darkenBackground(0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        darkenBackground(0.5f);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        darkenBackground(0.5f);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    public abstract int getLayout();

    /**
     * Requires the context to be an Activity. The value becomes the window alpha, so 0.5 halves
     * the activity's opacity and 1 restores it, while FLAG_DIM_BEHIND stays set after dismiss.
     */
    public void darkenBackground(Float bgcolor)
    {
        final WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgcolor;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }


    public void setWindowHeight(int dip){
       setHeight(dip);
    }

    /**
     * Logs the message, switches the optional Loading view to its error state and closes any
     * submit dialog. loadDialog keeps its reference after being dismissed.
     */
    @Override
    public void showError(String msg) {
        Log.e(getClass().getName(),msg);
        if(v_load!=null)
            v_load.showError();
        if(loadDialog!=null)
            loadDialog.dismiss();
    }

    @Override
    public void showLoading() {
        if(v_load!=null)
            v_load.showLoading();
    }

    @Override
    public void showLoadEmpty() {
        if(v_load!=null)
            v_load.showEmpty();
    }

    @Override
    public void showContent() {
        if(v_load!=null)
            v_load.showContent();
        if(loadDialog!=null)
            loadDialog.dismiss();
    }

    @Override
    public void showDetailLoading() {
        if(v_load!=null)
            v_load.showDetialLoading();
    }

    /**
     * Each call stores a new dialog in loadDialog without closing the previous one, so only the
     * latest is dismissed by showContent or showError.
     */
    @Override
    public void showSubmitLoading() {
        loadDialog= UIProgressDialog.showProgressDialog(context,context.getResources().getString(R.string.pleasewait));
    }

    @Override
    public void showSubmitNoCancelLoading() {
        loadDialog= UIProgressDialog.showProgressDialog(context,context.getResources().getString(R.string.pleasewait),false);
    }

    @Override
    public void submitSuccess() {

    }

    @Override
    public void submitFail(String msg) {

    }

    /**
     * Reports false unconditionally; it does not query connectivity.
     */
    @Override
    public boolean isNetworkConnected() {
        return false;
    }

    /**
     * Returns the application context, not the Activity held in context, so callers get no
     * activity window or theme from it.
     */
    @Override
    public Context getContext() {
        return this.context.getApplicationContext();
    }
}
