/*
 * Sets up the application process when it starts. It builds the Dagger application component,
 * loads the database manager, registers and starts the router, installs the preview image loader,
 * crash capture, a global RxJava error handler and Umeng analytics. The application is kept in a
 * static field that getContext returns and that umeng() reads. Push setup is not started from
 * onCreate and runs only when initCloudChannel is called. bindAccount and unBindAccount get the
 * push service from PushServiceFactory on each call.
 */
package com.renvanix.warehous.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.selnorel.smart.sdk.modules.exception.ExceptionCrashManager;
import com.selnorel.smart.sdk.util.Debug;
import com.previewlibrary.ZoomMediaLoader;
import com.renvanix.warehous.injector.component.ApplicationComponent;
import com.renvanix.warehous.injector.component.DaggerApplicationComponent;
import com.renvanix.warehous.injector.module.ApplicationModule;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.img.ComprehensiveImageLoader;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Method;

public class WarehouseLogistics extends MultiDexApplication {
    static Context context;
    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Debug.config("Debug", 0);
        Debug.config("Debug", 0);
        // This must run before umeng(), which passes the static context to UMConfigure; moved
        // later, both Umeng calls would get null.
        context = this;
        // The component is built once per process; getApplicationComponent returns null until this
        // line has run.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(
                        WarehouseLogistics.this))
                .build();

        GreenDaoManager.getInstance();
        // Log and debug modes are turned on before ARouter.init because ARouter reads them during
        // init.
        ARouter.openLog();
        ARouter.openDebug();
        registerRouterMap();
        ARouter.init(this); // 尽可能早，推荐在Application中初始化
        ZoomMediaLoader.getInstance().init(new ComprehensiveImageLoader());

        // Crash capture is installed before the RxJava handler and Umeng setup, so failures in
        // those later steps are caught too.
        ExceptionCrashManager.getInstance().init(this); // 初始化异常捕获
        setRxJavaErrorHandler();      // 错误处理
        umeng();
    }

    /**
     * ARouter 生成的 Root/Providers（arouter-api 自带的注入、拦截服务，本应用的路由分组与 JSON 序列化服务）在 init 之前登记，
     * 如 arouter-register 插件在 LogisticsCenter.loadRouterMap 中所做：dex 扫描（如 Robolectric 下）找不到它们。
     */
    private static void registerRouterMap() {
        try {
            // register is a private member of LogisticsCenter, so it is looked up with
            // getDeclaredMethod and opened with setAccessible; invoke with a null receiver works
            // only because it is static.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // Each short name gets the shared prefix: for example "Root$$app" becomes
            // "com.alibaba.android.arouter.routes.ARouter$$Root$$app".
            for (String name : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Providers$$app"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + name);
            }
        } catch (ReflectiveOperationException e) {
            // Any reflection failure is rethrown unchecked, so onCreate stops and the app fails at
            // startup rather than running with routes missing.
            throw new IllegalStateException(e);
        }
    }

    /**
     * preInit runs before init with the same key and channel, and logging is always on; it depends
     * on the static context already being set.
     */
    public void umeng() {
        //  初始化组件化基础库, 所有友盟业务必须调用此代码
        UMConfigure.setLogEnabled(true); // 使用友盟组件库打印日志，友盟官方建议测试时建议开启
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "keppon"); //初始化组件化基础库
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "keppon", UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * Returns null until onCreate has assigned the field.
     */
    public static Context getContext() {
        return context;
    }


    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded when onCreate needs them.
        MultiDex.install(this);
    }

    /**
     * 初始化云推送通道
     */
    public void initCloudChannel() {
        // 创建notificationChannel
        createNotificationChannel();
        // The factory must be initialised before getCloudPushService is called on the next line.
        PushServiceFactory.init(this);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.setLogLevel(2);
        // Registration is asynchronous, and both callbacks only log the outcome, so a failure does
        // not reach the caller.
        pushService.register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Debug.d("push=>initText cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Debug.d("push=>initText cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
        // The vendor channels are registered after the main push registration has been started.
        HuaWeiRegister.register(this); // 接入华为推送
        MiPushRegister.register(this, "YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY"); // 初始化小米通道
    }

    /*绑定用户，SDK会将用户账号和deviceId进行一次绑定，不强制绑定（建议在退出登录时执行解绑）*/
    public void bindAccount(String account, CommonCallback commonCallback) {
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // If the service is null, nothing is bound and the callback is never called.
        if (null != pushService) {
            pushService.bindAccount(account, commonCallback);
            // 设备id就是阿里云推送服务器生成的设备唯一标识id
            Debug.d("==>DeviceId:" + pushService.getDeviceId());
        }
    }

    /*解绑用户，SDK会将当前已绑定的用户和deviceId进行解绑，不强制解绑（建议在退出登录时执行解绑）*/
    public void unBindAccount(CommonCallback commonCallback) {
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // As in bindAccount, a null service means the callback is never called.
        if (null != pushService)
            pushService.unbindAccount(commonCallback);
    }

    private void createNotificationChannel() {
        // 适配android 8.0，创建NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channel id "1" is the id that notifications must use to appear in this channel.
            NotificationChannel channel = new NotificationChannel("1", "移动推送", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("移动推送相关的通知信息"); //设置渠道描述
            channel.enableLights(true); //设置是否开启指示灯
            channel.setLightColor(Color.RED); //设置指示灯颜色
            channel.enableVibration(true); //设置是否应该为此通道启用震动提示
            // The values are millisecond durations that start with a wait: wait 100, vibrate 200,
            // wait 300, and so on.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // 注册channel
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void setRxJavaErrorHandler() {
        // Errors that RxJava cannot deliver to a subscriber are logged by message only, instead of
        // going to the thread's uncaught-exception handler as they would by default.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Debug.d("RxJava-Error:" + throwable.getMessage());
            }
        });
    }

}
