/*
 * Base class for screens that run setup in a fixed order once the app status is normal. The model
 * stage builds the Dagger component and then calls setUpModel. The view stage sets the layout,
 * binds the views, styles the status bar, runs ARouter injection, sets up the toolbar and then
 * calls setUpView. The data stage pushes the activity onto ActivityStack and then calls setUpData.
 * On a force-killed status the app is restarted instead and none of these stages run. The
 * BaseContract.View methods drive an optional Loading widget and a submit progress dialog, and
 * onDestroy detaches the presenter and pops the stack.
 */
package com.renvanix.warehous.modules.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.sdk.local.ActivityStack;
import com.selnorel.smart.sdk.local.AppStatusManager;
import com.selnorel.smart.sdk.local.constant.AppStatusConstant;
import com.renvanix.warehous.R;
import com.renvanix.warehous.app.WarehouseLogistics;
import com.renvanix.warehous.injector.component.ActivityComponent;
import com.renvanix.warehous.injector.component.DaggerActivityComponent;
import com.renvanix.warehous.injector.module.ActivityModule;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.NetworkUtils;
import com.renvanix.warehous.utils.StatusBarUtil;
import com.renvanix.warehous.widget.Loading;
import com.renvanix.warehous.widget.UIProgressDialog;

import javax.inject.Inject;

public abstract class BaseActivity<P extends BaseContract.Presenter> extends AppCompatActivity implements
        BaseContract.View {


    /**
     * These widgets are filled by BaseActivity_ViewBinding with optional lookups, so any of them
     * is null when the layout lacks its id.
     */
    protected Toolbar toolbar;
    public LinearLayout ll_back;
    public ImageView iv_back;
    public TextView tv_back;
    public TextView tv_right;
    public ImageView iv_right;
    public TextView tv_title;
    public TextView tv_title_sub;
    public View divide;
    public Loading v_load;
    public Context context;
    /**
     * Holds the most recent dialog from showSubmitLoading or showSubmitNoCancelLoading; showError
     * and showContent dismiss it.
     */
    UIProgressDialog loadDialog;

    /**
     * Built before setUpModel runs, so a subclass can use it there to inject its presenter.
     */
    protected ActivityComponent activityComponent;

    @Inject
    protected P presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Status values other than the two handled below do nothing after super.onCreate.
        int appStatus = AppStatusManager.getInstance().getAppStatus();
        switch (appStatus) {
            case AppStatusConstant.APP_NORMAL:
                setUpBaseModel();
                setUpBaseView();
                setUpBaseData(savedInstanceState);
                break;
            // No setup stage runs on this path, so context, activityComponent and the bound views
            // stay unset.
            case AppStatusConstant.APP_FORCE_KILLED:
                //重启app
                AppUtils.restartApp(this);
                break;
        }
    }


    abstract protected void setUpModel();

    private void setUpBaseModel() {
        context = this;
        // Cast assumes the application object is WarehouseLogistics; the component extends its
        // ApplicationComponent.
        activityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(((WarehouseLogistics) getApplication()).getApplicationComponent())
                .build();
        setUpModel();
    }

    abstract protected void setUpView();

    private void setUpBaseView() {
        // The content view must be set before ButterKnife.bind, because the binding looks the
        // widgets up in the window's decor view.
        setContentView(getLayout());
        //绑定当前activity 到butternife,可以在其他地方使用butternife
        ButterKnife.bind(this);
        //设置 根布局参数
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
        // 所以如果你是这种情况,请使用以下代码, 设置状态使用深色文字图标风格
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        ARouter.getInstance().inject(this);
        //初始化toolbar
        if (toolbar != null) {
            //绑定toolbar
            setSupportActionBar(toolbar);
            //隐藏toolbar自带标题
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            //设置toolbar文字
            if (!TextUtils.isEmpty(getTitle())) {
                // getTitle() is the activity title, and the title text, back text and arrow are
                // set only when it is non-empty.
                if (tv_title != null)
                    tv_title.setText(getTitle());
                //设置返回文字
                tv_back.setText(getString(R.string.back));
                //设置返回箭头
                iv_back.setImageResource(R.mipmap.icon_titlebar_back_normal);
            }
            //设置返回箭头,文字点击事件
            ll_back.setOnClickListener(v -> finish());
        }
        // Runs after binding and toolbar setup, so the subclass sees the bound widgets.
        setUpView();


    }

    abstract protected void setUpData(Bundle savedInstanceState);

    private void setUpBaseData(Bundle savedInstanceState) {
        // Pushed before subclass data setup, and popped again in onDestroy.
        ActivityStack.getStackManager().pushActivity(this);
        setUpData(savedInstanceState);

    }


    @Override
    public void submitSuccess() {

    }

    @Override
    public void submitFail(String errorMsg) {

    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkAvailable(this);
    }

    protected void showDivide(boolean b) {
        divide.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    protected void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * The dimension is already in pixels, so COMPLEX_UNIT_PX applies it without scaling it a
     * second time.
     */
    protected void setUpRight(String title) {
        tv_right.setText(title);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.black_level_two));
        tv_right.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.sp_16));
    }

    protected void setRightImg() {
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.btn_search);
    }

    public abstract int getLayout();

    @Override
    public void showError(String errorMsg) {
        Log.e(getClass().getName(), errorMsg);
        if (v_load != null) {
            v_load.showError();
        }
        if (loadDialog != null) {
            loadDialog.dismiss();
        }

    }

    @Override
    public void showLoadEmpty() {
        if (v_load != null) {
            v_load.showEmpty();
        }
    }


    @Override
    public void showLoading() {
        if (v_load != null)
            v_load.showLoading();
    }

    @Override
    public void showContent() {
        if (v_load != null)
            v_load.showContent();
        if (loadDialog != null) {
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
        // Replaces the stored reference, so only the latest dialog is dismissed later by showError
        // or showContent.
        loadDialog = UIProgressDialog.showProgressDialog(context, context.getResources().getString(R.string.pleasewait));
    }

    @Override
    public void showSubmitNoCancelLoading() {
        loadDialog = UIProgressDialog.showProgressDialog(context, context.getResources().getString(R.string.pleasewait), false);
    }

    @Override
    public Context getContext() {
        // Returns the field set in setUpBaseModel, which is null on the force-killed path.
        return context;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home item behaves like the system back action.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this activity as current every time it returns to the foreground.
        ActivityStack.getStackManager().setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached before the activity leaves the stack; it is null if injection
        // never happened.
        if (presenter != null) {
            presenter.detachView();
        }
        ActivityStack.getStackManager().popActivity(this);

    }


}
