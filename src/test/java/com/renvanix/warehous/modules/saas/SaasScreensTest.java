/*
 * Checks that the app's screens, popups, dialogs and grid tiles come up without throwing after a
 * saas login. Each screen or widget is tried inside attempt. attempt settles the main looper,
 * reduces any failure to its root cause and app stack frames in failed, and closes leftover popups
 * and dialogs before the next try. Each test ends with one assertion over failed, so every broken
 * screen is listed together rather than stopping at the first. open builds an ARouter postcard
 * with the extras the screen's callers pass and navigates from main. It then builds the recorded
 * intent's activity and lets showPages turn every ViewPager so tab fragments are created. main
 * must be built before open is used.
 */
package com.renvanix.warehous.modules.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$saas;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.ComponentEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveBillEntity;
import com.renvanix.warehous.modules.program.entity.DialogCustomEntity;
import com.renvanix.warehous.modules.program.entity.GoodsEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.entity.VipEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.modules.application.bill.customer.CustomerPopWindow;
import com.renvanix.warehous.modules.saas.modules.application.bill.dest.ParamterPopWindow;
import com.renvanix.warehous.modules.saas.widget.ComprehensivePopuwindow;
import com.renvanix.warehous.modules.saas.widget.SPayAndDeliveType;
import com.renvanix.warehous.modules.saas.widget.SassSidePopuwindow;
import com.renvanix.warehous.modules.saas.widget.bottom.SassBottomPopupWindow;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.BillUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.*;
import com.renvanix.warehous.widget.citybottom.CityBottomPopuwindow;
import com.renvanix.warehous.widget.followview.FollowViewPopuWindow;
import com.renvanix.warehous.widget.permissionsite.PermissionSitePopuwndow;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;
import com.renvanix.warehous.modules.saas.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.saas.entity.ComprehensiveSaasImageEntity;
import com.renvanix.warehous.modules.saas.entity.DeliveryEntity;
import com.renvanix.warehous.modules.saas.entity.SignEntity;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;
import com.renvanix.warehous.modules.component.other.wxapi.WXEntryActivity;
import com.renvanix.warehous.modules.component.receiver.push.PopupPushActivity;
import com.renvanix.warehous.entity.AppSingleEntity;
import com.renvanix.warehous.modules.saas.local.SaasAppAuxiliary;
import com.renvanix.warehous.modules.saas.modules.MainActivity;
import com.renvanix.warehous.modules.saas.modules.application.ApplicationFragment;
import com.renvanix.warehous.modules.saas.modules.application.bill.customer.CustomerActivity;
import com.renvanix.warehous.modules.saas.modules.application.bill.dest.DestActivity;
import com.renvanix.warehous.modules.saas.modules.application.comprehensive.ComprehensiveActivity;
import com.renvanix.warehous.modules.saas.modules.message.MessageFragment;
import com.renvanix.warehous.modules.saas.modules.register.RegisterActivity;
import com.renvanix.warehous.modules.splash.SplashActivity;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.renvanix.warehous.utils.GsonUtil;

import standin.StandInRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * JUnit makes a new instance for each test, so failed starts empty and main must be set again in
 * each test.
 */
@RunWith(StandInRunner.class)
public class SaasScreensTest {
    /**
     * open navigates from this activity and reads its strings, so every test assigns it before
     * calling open.
     */
    Activity main;
    List<String> failed = new ArrayList<>();

    @Before
    public void login() throws Exception {
        // The login's result is unused; the tests build their own MainActivity and rely on the
        // session it leaves.
        SaasSession.login();
    }

    /** Lets the requests a screen sent come back and their answers reach the screen. */
    static void settle() throws InterruptedException {
        // Eight rounds of idling plus 25 ms sleeps give request threads about 200 ms to answer.
        // The last idle delivers what arrived during the final sleep.
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Opens the screen the app starts for this route from the saas main screen, with the extras its caller gives. */
    Activity open(String path) {
        // The postcard is only filled and navigated below. Routes not named in the switch get no
        // extras.
        Postcard p = ARouter.getInstance().build(path);
        // One waybill record with number YD001 serves every case that needs a SignEntity.
        SignEntity sign = GsonUtil.parseJsonWithGson("{shipNo:'YD001'}", SignEntity.class);
        Bundle verify = new Bundle();
        verify.putString("type", "收货客户");
        // Switches on the class name at the end of the path; "/saas/a/BillChangeActivity" gives
        // "BillChangeActivity".
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "BillChangeActivity":
                p.withSerializable("param_arg0", sign);
                break;
            case "BillEntryPreviewActivity":
                p.withString("param_arg0", "改单");
                break;
            case "CarrierVerifyEntryActivity":
            case "CustomerVerifyEntryActivity":
                p.withBundle("param_arg0", verify);
                break;
            case "ArrangeDeliveryDetailsActivity":
                p.withObject("param_arg1", GsonUtil.parseJsonWithGson("{id:1,deliveryNo:'PS001'}", DeliveryEntity.class));
                break;
            case "SignReceiptBatchActivity":
            case "SignEditActivity":
            case "SignDeliveryBatchActivity":
                // Batch signing screens get a one-element list plus the sign type as the second
                // argument.
                p.withObject("param_arg0", Collections.singletonList(sign)).withString("param_arg1", "送货签收");
                break;
            case "TransferActivity":
                p.withString("param_arg1", main.getString(R.string.transfer_local)).withSerializable("param_arg2", sign);
                break;
            case "WebActivity":
                p.withString("param_arg0", "http://www.company-site.example/");
                break;
            case "QRShareActivity":
                p.withString("param_arg1", main.getResources().getStringArray(R.array.share)[0]);
                break;
            case "DispatchEntryActivity":
                p.withObject("param_arg0", GsonUtil.parseJsonWithGson("{transportNo:'DD001'}", TransportOrderEntity.class))
                        .withString("param_arg1", "/saas/modules/application/dispatch/DispatchActivity");
        }
        // Navigating from main records the start instead of launching it. The next started intent
        // is then built into a real activity with setup, which runs create, start and resume. If
        // nothing was started, the intent is null and the attempt records the failure.
        p.navigation(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return showPages(Robolectric.buildActivity(activityClass(intent), intent).setup().get());
    }

    /** Turns every ViewPager of the screen through its pages, so each tab's fragment comes up. */
    static Activity showPages(Activity activity) {
        // Breadth-first walk over the view tree by index, so views appended while iterating are
        // visited later. A pager's children are appended after its pages are turned, so fragment
        // views created by paging are walked too.
        List<View> views = new ArrayList<>(Collections.singletonList(activity.getWindow().getDecorView()));
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null)
                for (int page = 0; page < ((ViewPager) v).getAdapter().getCount(); page++) {
                    ((ViewPager) v).setCurrentItem(page);
                    ShadowLooper.idleMainLooper();
                }
            if (v instanceof ViewGroup)
                for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) views.add(((ViewGroup) v).getChildAt(c));
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The intent names the class. A missing class becomes an AssertionError, which attempt
            // records like any other failure.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs one try and settles it; any throwable is recorded instead of ending the test. The
     * cleanup step runs after success or failure: it closes the latest popup and dialog and idles
     * the looper. Errors in cleanup are dropped so they never add entries.
     */
    void attempt(String name, Runnable r) {
        try {
            r.run();
            settle();
        } catch (Throwable t) {
            fail(name, t);
        }
        try {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null)
                popup.dismiss();
            if (ShadowDialog.getLatestDialog() != null)
                ShadowDialog.getLatestDialog().dismiss();
            ShadowLooper.idleMainLooper();
        } catch (Throwable ignored) {
        }
    }

    void fail(String name, Throwable t) {
        try {
            // Runs what the failed screen left queued, so its work does not spill into the next
            // try.
            ShadowLooper.idleMainLooper(); // what the failed screen left queued
        } catch (Throwable ignored) {
        }
        while (t.getCause() != null) t = t.getCause();
        StringBuilder b = new StringBuilder(name + ": " + t);
        // Only frames from app classes are kept, and test classes are excluded, so each entry
        // points at app code.
        for (StackTraceElement e : t.getStackTrace())
            if (e.getClassName().startsWith("com.renvanix") && !e.getClassName().endsWith("Test")) b.append("\n    at ").append(e);
        failed.add(b.toString());
    }

    /** The start (privacy dialog), login with its two tabs, the saas main tabs and the shared screens. */
    @Test
    public void startMainAndSharedScreensOpen() {
        // The splash screen must put up its privacy dialog.
        attempt("SplashActivity privacy dialog", () -> {
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        });
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // Each of the five bottom tabs is selected in its own try; t is an effectively final copy
        // for the lambda.
        for (int tab = 0; tab < 5; tab++) {
            int t = tab;
            attempt("saas MainActivity tab " + tab, () -> bar.selectTab(t));
        }
        // commitNow creates the fragment's view inside the try, so a failure there is attributed
        // to it.
        attempt("saas MessageFragment", () -> ((MainActivity) main).getSupportFragmentManager().beginTransaction()
                .add(R.id.layFrame, new MessageFragment()).commitNow());
        attempt("LoginActivity", () -> {
            Activity login = open("/modules/base/LoginActivity");
            // Both login tabs are clicked, with the looper idled between them.
            login.findViewById(R.id.tv_saas).performClick();
            ShadowLooper.idleMainLooper();
            login.findViewById(R.id.tv_program).performClick();
        });
        for (String path : new String[]{"/modules/web/WebActivity", "/program/modules/person/share/QRShareActivity",
                "/program/modules/login/trialapplication/TrialApplicationActivity", "/program/modules/login/waitfor/WaitForActivity"})
            attempt(path, () -> open(path));
        attempt("ComponentEditActivity", () -> { // the edit row of the component setup
            Activity setup = open("/saas/modules/person/component/SetupComponentActivity");
            ((ViewGroup) ((ViewGroup) setup.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
            Intent edit = shadowOf(setup).getNextStartedActivity();
            Robolectric.buildActivity(activityClass(edit), edit).setup();
        });
        // screens nothing in the app opens, by their class
        for (Class<? extends Activity> c : Arrays.asList(RegisterActivity.class, CustomerActivity.class, DestActivity.class,
                PopupPushActivity.class, WXEntryActivity.class))
            attempt(c.getSimpleName(), () -> Robolectric.buildActivity(c).setup());
        // One assertion reports the count and every recorded failure.
        assertTrue(failed.size() + " failed\n" + String.join("\n\n", failed), failed.isEmpty());
    }

    /** Every popup window and dialog of the saas part, the widgets and the utils, made and shown as their callers do. */
    @Test
    public void popupsAndDialogsOpen() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity a = main;
        // layFrame is the anchor for every popup that needs one and for those shown below.
        View anchor = a.findViewById(R.id.layFrame);
        List<String> sites = Arrays.asList("总部网点", "上海网点");
        // Insertion order is kept, so popups are tried, and failures listed, in the order written.
        // Each callable returns the window or dialog it made, or null when a static helper shows
        // its own.
        Map<String, Callable<Object>> popups = new LinkedHashMap<>();
        popups.put("CustomerPopWindow", () -> new CustomerPopWindow(a, 3, "", "发货人", null));
        popups.put("ParamterPopWindow", () -> new ParamterPopWindow(a, 6, "品名", "", null));
        popups.put("ComprehensivePopuwindow", () -> new ComprehensivePopuwindow(a, Collections.singletonList(GsonUtil.parseJsonWithGson("{shipNo:'YD001',goodsName:'配件',amount:2}", BillEntity.class)), anchor, 400));
        popups.put("SPayAndDeliveType", () -> new SPayAndDeliveType(a, "", "", null));
        popups.put("SassSidePopuwindow", () -> new SassSidePopuwindow(a, anchor, 400, 0, sites, 0));
        popups.put("SassBottomPopupWindow", () -> {
            SassBottomPopupWindow.showBottomPopu(a, a.getString(R.string.popu_site), 0, false, 400, sites, null);
            return null;
        });
        // the site popups below are the program's: they ask for sites as its logged-in user
        UserHelpers.getInstance().setUser(GsonUtil.parseJsonWithGson("{companyId:'C1',userId:'U1',userName:'admin',logSite:'总部网点'}", UserEntity.class));
        popups.put("SidePopuwindow", () -> new SidePopuwindow(a, anchor, 400, 0, sites, 2));
        popups.put("BusinessDeleteSave", () -> new BusinessDeleteSave(a, null));
        popups.put("PaymentType", () -> new PaymentType(a, "", null));
        popups.put("CustomBottom", () -> new CustomBottom(a, new String[]{"普通汽运"}, "运输方式", "", null));
        popups.put("DateToStartPicker", () -> new DateToStartPicker(a));
        popups.put("DatePicker", () -> new DatePicker(a));
        popups.put("BillPayType", () -> new BillPayType(a, "", null));
        popups.put("BillDeliveType", () -> new BillDeliveType(a, "", null));
        popups.put("PayAndDeliveType", () -> new PayAndDeliveType(a, "", "", null));
        popups.put("BillRemark", () -> new BillRemark(a, null));
        popups.put("SpinnerPopuwindow", () -> new SpinnerPopuwindow(a, anchor, sites, 0, 400, null));
        popups.put("ExceptionPopuwindow", () -> new ExceptionPopuwindow(a, Collections.singletonList(GsonUtil.parseJsonWithGson("{FTID:'YD001',FNAME:'配件',QTY:'2'}", ComprehensiveBillEntity.class)), anchor, 400));
        popups.put("BottomDialog", () -> new BottomDialog(a));
        popups.put("ListSelectPopupWindow", () -> new ListSelectPopupWindow(a, anchor, sites, null));
        popups.put("EditSheet", () -> new EditSheet(a, 0, null));
        popups.put("EditAttribute", () -> new EditAttribute(a, new ComponentEntity(), null));
        popups.put("FuzzyListPopupWindow", () -> new FuzzyListPopupWindow(a, Collections.singletonList(new GoodsEntity()), anchor, 300));
        popups.put("PullPopWindow", () -> new PullPopWindow(a, 6, null));
        popups.put("BottomPopuwindow", () -> new BottomPopuwindow(a, 1, true));
        popups.put("PermissionSitePopuwndow", () -> new PermissionSitePopuwndow(a, anchor, 400, 0, sites, 0));
        popups.put("VipPopupWindow", () -> new VipPopupWindow(a, Collections.singletonList(new VipEntity()), anchor, 300, null));
        popups.put("CityBottomPopuwindow", () -> new CityBottomPopuwindow(a, null, null));
        popups.put("CityPopupWindow", () -> {
            CityPopupWindow.onCallAddressSelect(a, null);
            return null;
        });
        popups.put("Calculator", () -> new Calculator(a, null));
        popups.put("FollowViewPopuWindow", () -> new FollowViewPopuWindow(a, 400, 0, sites, 1));
        popups.put("UIProgressDialog", () -> UIProgressDialog.showProgressDialog(a, "正在导出excel，请稍等"));
        popups.put("UIUtils.showBatchPrinterDialog", () -> UIUtils.showBatchPrinterDialog(a, null));
        popups.put("UIUtils.showEditDialog", () -> {
            UIUtils.showEditDialog(a, "备注", InputType.TYPE_CLASS_TEXT, "", null);
            return null;
        });
        popups.put("UIUtils.showOnTrialDialog", () -> {
            UIUtils.showOnTrialDialog((MainActivity) a, null);
            return null;
        });
        popups.put("UIUtils.showDialogInfo", () -> {
            UIUtils.showDialogInfo(a, Collections.singletonList(new DialogCustomEntity("运单号", "YD001")));
            return null;
        });
        popups.put("BillUtils.editFCarry", () -> {
            BillUtils.editFCarry(a, 10, 10, 5, null);
            return null;
        });
        popups.put("AppUtils.showSystemAlert", () -> {
            AppUtils.showSystemAlert(a, "提示", "当前账号已在其他设备登录", "确定", null);
            return null;
        });
        popups.put("AppUtils.showPermissionDialog", () -> AppUtils.showPermissionDialog(a));
        // made by no caller in the app, by their constructors
        popups.put("DetailsPopuwindow", () -> {   // a program widget: it reads the program system settings
            com.renvanix.warehous.modules.program.local.UserHelpers.getInstance().setSystem(new com.google.gson.Gson().fromJson("{\"ZDY_Model\":\"\"}", com.renvanix.warehous.modules.program.entity.SystemEntity.class));
            return new DetailsPopuwindow(a, Collections.singletonList(new com.renvanix.warehous.modules.program.entity.BillEntity()), 400);
        });
        popups.put("PullDialog", () -> new PullDialog(a, "", null));
        popups.put("EditParams", () -> new EditParams(a, null, null));
        popups.put("PullPopCustomWindow", () -> new PullPopCustomWindow(a, new String[]{"普通汽运"}, null));
        // Each entry is built and, if needed, shown inside its own attempt.
        for (Map.Entry<String, Callable<Object>> e : popups.entrySet())
            attempt(e.getKey(), () -> {
                Object w;
                try {
                    w = e.getValue().call();
                } catch (Exception x) {
                    // Checked exceptions from call are wrapped so the Runnable can throw them.
                    throw new RuntimeException(x);
                }
                // A window or dialog that its constructor already showed is left alone. Others are
                // shown at the bottom of the anchor.
                if (w instanceof PopupWindow && !((PopupWindow) w).isShowing())
                    ((PopupWindow) w).showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
                if (w instanceof Dialog && !((Dialog) w).isShowing())
                    ((Dialog) w).show();
            });
        assertTrue(failed.size() + " failed\n" + String.join("\n\n", failed), failed.isEmpty());
    }

    /** The saas grid tiles read through the app's parser; each native tile's title opens a screen in ApplicationFragment. */
    @Test
    public void nativeTilesDispatchByTitle() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE); // billing asks for it
        // The MainActivity is built after the grant, so billing finds the permission given.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment grid = ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.layFrame);
        // gotoAppActivity is private, so it is reached through reflection and called with each
        // tile's title.
        Method dispatch = ApplicationFragment.class.getDeclaredMethod("gotoAppActivity", String.class);
        dispatch.setAccessible(true);
        // The grid data is parsed from "saasAppModelData" as the app's fragment reads it.
        List<AppSingleEntity> tiles = new SaasAppAuxiliary(main).generateAppData(main, "saasAppModelData");
        // 27 tiles: 8 common and 19 base.
        assertEquals(27, tiles.size());
        // the seed user may use all of them: headers and rows of 4 for 8 common and 19 base tiles
        assertEquals(1 + 2 + 1 + 5, new SaasAppAuxiliary(main).generateSaasAppDatas(tiles).size());
        for (AppSingleEntity tile : tiles) {
            // Only item type 2 is dispatched natively. Every other tile must point at an https web
            // page.
            if (tile.getItemType() != 2) {
                assertTrue(tile.getTitle(), tile.getWebUrl().startsWith("https://"));
                continue;
            }
            dispatch.invoke(grid, tile.getTitle());
            // Every native tile title must start an activity; the assertion message names a title
            // that opens none.
            assertNotNull(tile.getTitle() + " opens nothing", shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void saasRoutesOpen() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A TreeMap sorts routes by path, so screens open in a stable order.
        Map<String, RouteMeta> routes = new TreeMap<>();
        // The generated group loader fills the map with every route of the saas group.
        new ARouter$$Group$$saas().loadInto(routes);
        for (String path : routes.keySet())
            attempt(path, () -> open(path));
        // the comprehensive query's tabs come up with its answers (bill, sign, receipt, transfer, dispatch, images)
        attempt("ComprehensiveActivity tabs", () -> {
            ComprehensiveActivity c = (ComprehensiveActivity) open("/saas/modules/application/comprehensive/ComprehensiveActivity");
            // The query screen's callbacks are fed small answers directly, one record per section,
            // so each tab has data to show.
            c.loadSuccess(GsonUtil.parseJsonWithGson("{shipOrderInfo:{shipNo:'YD001'},shipOrderDetailInfo:[{}],shipOrderSignInfo:[{shipNo:'YD001',signType:'1'}],"
                    + "shipOrderBackInfo:[{shipNo:'YD001'}],shipOrderSwitchInfo:{}}", ComprehensiveEntity.class));
            c.loadTransportInfoSuccess(Collections.singletonList(GsonUtil.parseJsonWithGson("{transportNo:'DD001'}", TransportOrderEntity.class)));
            c.refreshImageSuccess(Collections.singletonList(GsonUtil.parseJsonWithGson("{filePath:'a.jpg'}", ComprehensiveSaasImageEntity.class)));
            // Pages are turned again after the data arrives, so the tabs are rebuilt with it.
            showPages(c);
        });
        // One assertion reports every route that failed to open.
        assertTrue(failed.size() + " failed\n" + String.join("\n\n", failed), failed.isEmpty());
    }
}
