/*
 * Base popup that leaves the activity's alpha alone and can instead place a separate translucent
 * mask view into the window manager beneath its content. The constructor builds widgetComponent,
 * inflates and binds getLayout(), and sizes the popup from initHeight() and initWidth(). A caller
 * then shows the popup and calls addMask with a window token. dismiss removes the mask before
 * closing the popup. The view-contract methods behave as in BasePopuWindow.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.renvanix.warehous.R;
import com.renvanix.warehous.app.WarehouseLogistics;
import com.renvanix.warehous.injector.component.DaggerWidgetComponent;
import com.renvanix.warehous.injector.component.WidgetComponent;
import com.renvanix.warehous.modules.base.BaseContract;

import javax.inject.Inject;

/**
 * 父类.
 */
public abstract class BasePopupWindowWithMask<P extends BaseContract.Presenter> extends PopupWindow implements BaseContract.View {

    protected Context context;

    public Loading v_load;
    UIProgressDialog loadDialog;
    @Inject
    protected P presenter;

    protected WidgetComponent widgetComponent;

    /**
     * Holds the view added by addMask. It is null when no mask is attached, which makes repeated
     * removeMask calls do nothing.
     */
    private View maskView;

    private WindowManager windowManager;

    /**
     * initHeight, initWidth and getLayout are called here, before subclass fields are initialized,
     * so they must not read subclass state. The context's application must be WarehouseLogistics.
     */
    public BasePopupWindowWithMask(Context context) {
        super(context);
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        widgetComponent = DaggerWidgetComponent.builder()
                .applicationComponent(((WarehouseLogistics) context.getApplicationContext()).getApplicationComponent())
                .build();
        View contentView = View.inflate(context, getLayout(), null);
        ButterKnife.bind(this, contentView);
        this.setContentView(contentView);

        this.setHeight(initHeight());
        this.setWidth(initWidth());

        // Outside touches do not dismiss the popup, and focus lets it receive key events.
        this.setOutsideTouchable(false);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable());
    }

    protected abstract int initHeight();

    protected abstract int initWidth();

    protected abstract int getLayout();


    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    /**
     * The token must belong to a window that is already attached, or WindowManager rejects the
     * view. height is measured up from the bottom edge, e.g. 1920 minus an anchor bottom of 300
     * gives a 1620-pixel mask under a drop-down. Call at most once per show: a second call
     * replaces maskView, and the first view can then no longer be removed.
     */
    public void addMask(IBinder token, int height) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        layoutParams.token = token;

        maskView = new View(context);
        maskView.setBackgroundColor(0x7f000000);
        maskView.setFitsSystemWindows(false);
        // Back on the mask removes only the mask; the popup itself stays open.
        maskView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    removeMask();
                    return true;
                } else {
                    return false;
                }

            }
        });

        windowManager.addView(maskView, layoutParams);
    }

    /**
     * removeViewImmediate detaches synchronously, so maskView can be cleared right after.
     */
    private void removeMask() {
        if (null != maskView) {
            windowManager.removeViewImmediate(maskView);
            maskView = null;
        }
    }

    /**
     * Removing the mask first keeps it from outliving the popup whenever dismiss() is called.
     */
    @Override
    public void dismiss() {
        removeMask();
        super.dismiss();
    }

    @Override
    public void showError(String msg) {
        Log.e(getClass().getName(), msg);
        if (v_load != null)
            v_load.showError();
        if (loadDialog != null)
            loadDialog.dismiss();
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
        if (loadDialog != null)
            loadDialog.dismiss();
    }

    @Override
    public void showDetailLoading() {
        if (v_load != null)
            v_load.showDetialLoading();
    }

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
    public boolean isNetworkConnected() {
        return false;
    }

    /**
     * Returns the application context rather than the Activity in context.
     */
    @Override
    public Context getContext() {
        return this.context.getApplicationContext();
    }
}
