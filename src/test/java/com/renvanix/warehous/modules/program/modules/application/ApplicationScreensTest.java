/*
 * Opens the screens of the program's application package in Robolectric under a logged-in state
 * built in login, and reports every screen that fails in one assertion per test. openAll reads the
 * program route group, keeps the routes whose destination lies in the named packages, adds any
 * listed classes, and applies the EXTRAS entries whose key the target's path or class string ends
 * with. Each screen is started through ARouter or a plain Intent. After setup the screen is walked
 * by turnPages and its fragments are checked for views. The looper is then settled and the
 * activity torn down before the next one opens. A separate test taps each grid tile of
 * ApplicationFragment and checks which activity it starts.
 */
package com.renvanix.warehous.modules.program.modules.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$program;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.entity.AppSingleEntity;
import com.renvanix.warehous.modules.program.entity.ArrivateEntity;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.ExceptionEntity;
import com.renvanix.warehous.modules.program.entity.OrderEntity;
import com.renvanix.warehous.modules.program.entity.ReservationEntity;
import com.renvanix.warehous.modules.program.entity.ShortRecordEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.entity.SystemEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.entity.VehicleEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.ProgramAppAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.bill.data.ParamterActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.detial.BillDetialNewActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.order.OrderActivity;
import com.renvanix.warehous.modules.program.modules.application.dispatch.entry.DispatchEntryPActivity;
import com.renvanix.warehous.modules.program.modules.application.mails.MailActivity;
import com.renvanix.warehous.modules.program.modules.application.offline.OfflineActivity;
import com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.billentry.BillEntryActivity;
import com.renvanix.warehous.modules.program.modules.application.sign.edit.signature.SignToTureActivity;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.search.SearchActivity;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.sdk.local.AppStatusManager;
import com.selnorel.smart.sdk.modules.main.SDKManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

/** Every screen of the program's application package opens, as a logged-in user, through the route or Intent the app starts it with. */
@RunWith(StandInRunner.class)   // the screens' requests answered on the main looper, as on a device
public class ApplicationScreensTest {

    /**
     * Set in login. It is the Context for routing, for the stores and for the started-activity
     * checks.
     */
    Application app;

    /** The logged-in state as LoginPresenter leaves it. */
    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        AppStatusManager.getInstance().setAppStatus(1); // as SplashActivity starts the app
        // The user and system entities are both set in UserHelpers and saved to the s_p_user
        // store, so screens reading either source see the same login.
        UserEntity user = new UserEntity();
        user.setCompanyId("8001");
        user.setUserId("u01");
        user.setPassword("p01");
        user.setUserName("张三");
        user.setCompany("示例物流");
        user.setLogSite("总部");
        user.setRoleName("管理员");
        user.setRoleId("1");
        user.setDirectSite("总部");
        user.setOssBucket("bucket");
        user.setOssKeyId("key");
        user.setOssKeySecret("secret");
        // row sets every string field to empty text and builds nested entity objects, so the
        // system entity's text and objects are non-null. initGnoAuto runs after the two fields
        // below are set.
        SystemEntity system = row(SystemEntity.class);
        system.setVZDY_FGLoad("装车费");
        system.setVZDY_FGWarehouse("仓储费");
        system.initGnoAuto();
        UserHelpers.getInstance().setUser(user);
        UserHelpers.getInstance().setSystem(system);
        // System type 0 is written to the s_base store as an int.
        new StoreAuxiliary(app, "s_base").saveInt(StoreConstants.KEY_SYSTEM_TYPE, 0);
        StoreAuxiliary store = new StoreAuxiliary(app, "s_p_user");
        store.save(StoreConstants.KEY_USER, user);
        store.save(StoreConstants.KEY_SYSTEM_DATA, system);
        // as MainActivity, which every screen here is opened from, sets it up
        SDKManager.getInstance().init(app, "YOUR_SDK_APP_KEY");
        // The SDK and printer base entities take the same user, company and site values as the
        // stored user.
        SDKManager.getInstance().initSDKBaseEntity(user.getUserId(), user.getUserName(), user.getCompanyId(), user.getCompany(), user.getLogSite(), 2);
        PrinterManager.getInstance().initBaseEntity("YOUR_SDK_APP_KEY", user.getUserId(), user.getUserName(), user.getCompanyId(), user.getCompany(), false);
    }

    /** A row as the server sends it: every text column present (empty, or "0" in lists, whose numbers come as text), objects it holds filled alike. */
    static <T> T row(Class<T> type) {
        // Strings default to empty text. turnPages asks for "0" instead.
        return row(type, "");
    }

    static <T> T row(Class<T> type, String text) {
        try {
            // Needs a public no-arg constructor. Any reflection failure becomes an AssertionError.
            T entity = type.newInstance();
            // Every string field up the class chain is set to text, replacing any initial value. A
            // field typed as an app entity is built recursively only when it is null, its type
            // differs from the outer type, and that type has a public no-arg constructor. For
            // example, row(BillEntity.class) gives each String field of BillEntity and its
            // superclasses the value "".
            for (Class<?> c = type; c != Object.class; c = c.getSuperclass())
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    if (f.getType() == String.class) f.set(entity, text);
                    else if (f.getType().getName().startsWith("com.renvanix.warehous.") && f.getType() != type && f.get(entity) == null
                            && Arrays.stream(f.getType().getConstructors()).anyMatch(k -> k.getParameterCount() == 0))
                        f.set(entity, row(f.getType(), text));
                }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The extras each screen's callers put (BillListFragment, CarVerifyActivity, SignRecordActivity, MidWayFragment, …). */
    static final Map<String, Function<Postcard, Postcard>> EXTRAS = new HashMap<>();
    static {
        // One shared Bundle carries the start date for the three verify entry screens and
        // UnLoadActivity.
        Bundle verify = new Bundle();
        verify.putString("param_arg0", "2024-01-01");
        // openAll applies every entry whose key ends the target's string, and a target matching
        // several keys gets all their extras. For a class target the string is "class " plus the
        // full name, so keys such as DispatchEntryPActivity match by simple name.
        EXTRAS.put("bill/edit/BillChangeActivity", p -> p.withSerializable("param_arg0", row(BillEntity.class)).withInt("param_arg1", 0));
        EXTRAS.put("exception/edit/ExceptionEditActivity", p -> p.withSerializable("param_arg2", row(ExceptionEntity.class)));
        EXTRAS.put("table/edit/BillTableEditActivity", p -> p.withSerializable("param_arg0", row(BillEntity.class)).withInt("param_arg1", 0));
        EXTRAS.put("DispatchEntryPActivity", p -> p.withSerializable("entity", row(VehicleEntity.class)));
        EXTRAS.put("SignToTureActivity", p -> p.withSerializable("param_arg0", row(SignEntity.class)).withString("param_arg2", "自提签收"));
        EXTRAS.put("order/edit/OrderEditActivity", p -> p.withStringArrayList("param_arg0", new ArrayList<>(Arrays.asList("1"))).withInt("param_arg1", 0));
        EXTRAS.put("carrierverify/entry/CarrierVerifyEntryActivity", p -> p.withBundle("param_arg0", verify));
        EXTRAS.put("carverify/entry/CarVerifyEntryActivity", p -> p.withBundle("param_arg0", verify));
        EXTRAS.put("customerverify/CustomerVerifyEntryActivity", p -> p.withBundle("param_arg0", verify));
        EXTRAS.put("sign/detial/SignDetialActivity", p -> p.withSerializable("param_arg0", row(SignEntity.class)));
        EXTRAS.put("unload/UnLoadActivity", p -> p.withBundle("param", verify));
        EXTRAS.put("dispatch/entry/DispatchEntryActivity", p -> p.withSerializable("entity", row(VehicleEntity.class)));
        EXTRAS.put("addstock/AddDispatchStockActivity", p -> p.withString("param_arg0", "V1").withString("param_arg1", "总部"));
        EXTRAS.put("edit/EditDrivingExpensesActivity", p -> p.withString("param_arg1", "add"));
        EXTRAS.put("select/DrivingExpensesSelectActivity", p -> p.withString("param_arg1", "0"));
        // withObject needs ARouter's serialization service to turn the entity into a string extra.
        EXTRAS.put("orderdriver/unload/DriverOrderUnloadActivity", p -> p.withObject("param_arg0", row(ArrivateEntity.class)));
        EXTRAS.put("shorts/entry/ShortDetailsActivity", p -> p.withSerializable("entity", row(ShortRecordEntity.class)));
        EXTRAS.put("signature/SignATureActivity", p -> p.withSerializable("param_arg0", row(SignEntity.class)).withString("param_arg2", "自提签收"));
        EXTRAS.put("signreceiptsingle/SignReceiptSingleActivity", p -> p.withSerializable("entity", row(SignEntity.class)).withString("signType", "回单签收"));
        EXTRAS.put("signsingle/SignSingleActivity", p -> p.withSerializable("entity", row(SignEntity.class)).withString("signType", "自提签收"));
        EXTRAS.put("transfer/TransferEditActivity", p -> p.withString("param_arg1", "add"));
        EXTRAS.put("order/details/OrderDetailsActivity", p -> p.withObject("param_arg0", row(OrderEntity.class)));
        EXTRAS.put("add/PreOrderDetails", p -> p.withSerializable("param_arg0", "1"));
        EXTRAS.put("add/ProblemDetails", p -> p.withSerializable("param_arg0", "1"));
        EXTRAS.put("confirm/WarehouseInConfirmActivity", p -> p.withObject("param_arg0", row(ReservationEntity.class)));
        EXTRAS.put("entry/BillEntryPreviewActivity", p -> p.withString("param_arg0", "自提签收"));
        EXTRAS.put("paymentrecovery/PaymentRecoveryActivity", p -> p.withString("param_arg0", "回款"));
        EXTRAS.put("returnreceipt/RetrunReceiptActivity", p -> p.withString("param_arg0", "回单录入"));
    }

    /** Runs the main looper until the stand-in server's answers stop coming (300 ms without one, 3 s at most). */
    static void settle() throws InterruptedException {
        // quiet marks when work last ran. The loop ends once 300 ms pass without work, or after
        // 3000 ms in all. For example, answers at 0, 100 and 250 ms stop the loop at about 550 ms.
        long quiet = System.currentTimeMillis(), end = quiet + 3000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quiet < 300) {
            // Sleeping between checks gives answers time to be posted to the main looper.
            Thread.sleep(20);
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = System.currentTimeMillis();
            }
        }
    }

    /** Opens every routed screen whose class lies in one of the packages (under application.), and the given classes, as the app starts them. */
    void openAll(String packages, Class<?>... classes) {
        // A TreeMap keyed by route path makes the screens open in a stable order.
        Map<String, RouteMeta> table = new TreeMap<>();
        // Only the program group's generated route table is read, so routes in other groups are
        // never opened.
        new ARouter$$Group$$program().loadInto(table);
        List<String> failures = new ArrayList<>();
        List<Object> targets = new ArrayList<>(Arrays.asList(classes));
        for (RouteMeta meta : table.values())
            if (meta.getDestination().getName().matches(".*\\.program\\.modules\\.application\\.(" + packages + ")\\..*")) targets.add(meta.getPath());
        for (Object target : targets) {
            ActivityController<? extends Activity> screen = null;
            try {
                // A class target gets an empty Postcard that only collects extras, which are then
                // copied into a plain Intent.
                Postcard card = target instanceof String ? ARouter.getInstance().build((String) target) : new Postcard();
                for (Map.Entry<String, Function<Postcard, Postcard>> e : EXTRAS.entrySet())
                    if (target.toString().endsWith(e.getKey())) e.getValue().apply(card);
                Intent intent;
                if (target instanceof String) {
                    // Starting through ARouter records the Intent in Robolectric instead of
                    // launching it, and getNextStartedActivity takes it back.
                    card.navigation(app);
                    intent = shadowOf(app).getNextStartedActivity();
                } else intent = new Intent(app, (Class<?>) target).putExtras(card.getExtras());
                // The controller is kept so that finally can pause, stop and destroy the same
                // activity.
                screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
                shadowOf(Looper.getMainLooper()).idle();
                // Runs after the first idle, so the initial fragments and lists exist before any
                // tab is clicked.
                turnPages(screen.get().getWindow().getDecorView());
                if (screen.get() instanceof FragmentActivity)
                    for (Fragment f : ((FragmentActivity) screen.get()).getSupportFragmentManager().getFragments())
                        if (f.getView() == null) failures.add(target + ": " + f.getClass().getSimpleName() + " has no view");
            } catch (Throwable t) {
                while (t.getCause() != null) t = t.getCause();
                // The failure line is the innermost cause plus its first com.renvanix stack frame.
                String at = "";
                for (StackTraceElement e : t.getStackTrace())
                    if (e.getClassName().startsWith("com.renvanix")) { at = " at " + e; break; }
                failures.add(target + ": " + t + at);
            } finally {
                // a screen left open (or half open) would lay out again while the next one opens;
                // it closes once its requests have been answered, as a user waits for its lists
                if (screen != null) try {
                    settle();
                    // An exception while closing is ignored, so one screen's teardown cannot end
                    // the loop.
                    screen.pause().stop().destroy();
                } catch (Throwable ignored) {
                }
            }
        }
        // The message gives the failed count over all targets, such as "2 of 40 failed:", followed
        // by each line.
        assertTrue(failures.size() + " of " + targets.size() + " failed:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** Brings up every page of the screen's view pagers and taps each radio tab, so the fragments they hold come up too, and shows one blank row in each list. */
    static void turnPages(View view) {
        // Only BaseQuickAdapter lists are touched. The item type comes from the adapter class's
        // generic superclass.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter) {
            BaseQuickAdapter list = (BaseQuickAdapter) ((RecyclerView) view).getAdapter();
            Type item = ((ParameterizedType) list.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // A row is added only to an empty list whose item class has a public no-arg
            // constructor, so lists the screen already filled are left alone.
            if (item instanceof Class && list.getData().isEmpty() && Arrays.stream(((Class<?>) item).getConstructors()).anyMatch(k -> k.getParameterCount() == 0)) {
                // bound and taken out again at once, so the screen's own list is left as it was
                list.getData().add(row((Class<?>) item, "0"));
                // Inflates the item layout with the RecyclerView as parent, then binds a row whose
                // string fields are "0".
                list.bindViewHolder(list.createViewHolder((ViewGroup) view, list.getItemViewType(0)), 0);
                list.getData().remove(0);
            }
        }
        // Only shown radio buttons are clicked. The looper drains after each click so the page or
        // fragment it brings up attaches before the walk continues.
        if (view instanceof RadioButton && view.isShown()) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Children are visited depth first after the view itself. getChildCount is read on every
        // pass, so children added by a click are visited too.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) turnPages(((ViewGroup) view).getChildAt(i));
    }

    @Test
    public void billsQueriesAndReports() {
        // Package names are the segments directly under application. The two classes are opened by
        // plain Intent.
        openAll("bill|comprehensive|batchprinter|voidorder|stock|transfer|manager|capital|carprofit|carrierverify|carverify|customerverify|paymentsummary|receiverpay|turnover|arrivalprinter",
                OfflineActivity.class, MailActivity.class);
    }

    @Test
    public void dispatchShortsAndTransport() {
        openAll("dispatch|shorts|orderdriver|drivingexpenses|transportationmanage|collecting");
    }

    @Test
    public void signsArrangementsAndReceipts() {
        openAll("sign|signrecord|singlesign|endarrange|arrange|exception|receiptmanagement|paymentmanagement|onlinepay");
    }

    /** Every native tile of the grid (asset appModelData, as ApplicationPresenter builds it) opens a screen when tapped: its title is one gotoAppActivity knows. */
    @Test
    public void nativeGridTilesOpenTheirScreens() throws Exception {
        // Both flags are set before the grid data is generated and the fragment is built.
        UserHelpers.getInstance().getSystem().getPaySetting().setIsOpen(1);
        UserHelpers.getInstance().getSystem().setIsOpenGJHYJY(1);
        JSONArray permissions = new JSONArray();
        Map<String, Integer> itemTypes = new HashMap<>();
        // Enables the permission code of every generated tile and records each title's item type
        // for the check below. A repeated title keeps the last item type.
        for (AppSingleEntity tile : new ProgramAppAuxiliary(app).generateAppData(app)) {
            permissions.put(new JSONObject().put("MenuTag", tile.getJurisCode()).put("IsEnabled", 1));
            itemTypes.put(tile.getTitle(), tile.getItemType());
        }
        new Permissions(app).savePermission(permissions.toString());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);

        // A plain host activity. commitNow attaches the fragment to its content view
        // synchronously.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ApplicationFragment grid = new ApplicationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        List<String> tiles = new ArrayList<>(), failed = new ArrayList<>();
        View tile = null;
        // Each adapter position is created and bound by hand rather than laid out, so every row's
        // tiles exist.
        for (int p = 0; p < grid.adapter.getItemCount(); p++) {
            RecyclerView.ViewHolder holder = grid.adapter.createViewHolder(grid.recyclerView, grid.adapter.getItemViewType(p));
            grid.adapter.bindViewHolder(holder, p);
            if (holder.itemView.findViewById(R.id.iv_icon) == null) continue; // the banner and the group headers
            for (int i = 0; i < ((LinearLayout) holder.itemView).getChildCount(); i++) {
                tile = ((LinearLayout) holder.itemView).getChildAt(i);
                // Invisible children are neither counted nor tapped.
                if (tile.getVisibility() != View.VISIBLE) continue;
                String title = ((TextView) tile.findViewById(R.id.tv_title)).getText().toString();
                tiles.add(title);
                tile.performClick();
                // getNextStartedActivity removes the Intent it returns, so each tap's Intent is
                // read alone. A tap that starts nothing gives null.
                Intent started = shadowOf(app).getNextStartedActivity();
                // "nothing" never starts with the modules package, so a tap that starts no
                // activity always fails. A tile with item type 2 fails when it starts WebActivity,
                // and any other tile fails when it does not.
                String screen = started == null || started.getComponent() == null ? "nothing" : started.getComponent().getClassName();
                // a native tile (item type 2) opens its own screen, any other the web page of its url
                if (screen.endsWith(".WebActivity") == (itemTypes.get(title) == 2) || !screen.startsWith("com.renvanix.warehous.modules."))
                    failed.add(title + ": " + screen);
            }
        }
        // Every generated tile must have been shown and tapped. A missing or extra tile changes
        // the count.
        assertEquals(itemTypes.size(), tiles.size());
        assertTrue(String.join("\n", failed), failed.isEmpty());
        // after a long press a tap asks to save the edit (BusinessDeleteSave); saving ends the edit mode
        tile.performLongClick();
        tile.performClick();
        // The confirm button is looked up in the most recently shown popup window.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure).performClick();
        // 0 is the adapter's control status once the save has ended edit mode.
        assertEquals(0, grid.adapter.getControlStatus());
    }

    /** Screens nothing in the app starts; they open from a plain Intent. */
    @Test
    public void unreferencedScreens() {
        // "-" matches no routed package, so only these seven classes are opened, each from a plain
        // Intent.
        openAll("-", ParamterActivity.class, BillDetialNewActivity.class, OrderActivity.class, DispatchEntryPActivity.class, BillEntryActivity.class,
                SignToTureActivity.class, SearchActivity.class);
    }
}
