/*
 * Opens program screens, fragments, popups and list adapters in Robolectric as a logged-in
 * warehouse user, and gathers every failure into one list instead of stopping at the first. The
 * helpers open and popup catch any Throwable, reduce it through describe to its root cause and
 * first app frame, and append one line to failures. Each test ends with assertAllOpened, which
 * fails once with the whole list. JUnit creates a new instance for each test, so failures starts
 * empty every time, and setUp logs in again before each test. filled and filledEntity build
 * populated entities reflectively, so dialogs and adapters have data to bind.
 */
package com.renvanix.warehous.modules.program.modules;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.Adapter;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseRecyclerViewAdapter;
import com.renvanix.warehous.modules.program.ProgramSession;
import com.renvanix.warehous.modules.program.entity.BillTableEntrySetEntity;
import com.renvanix.warehous.modules.program.entity.MainTabEntity;
import com.renvanix.warehous.modules.program.entity.WarehouseInOrOutGoodsEntity;
import com.renvanix.warehous.modules.program.modules.login.LoginFragment;
import com.renvanix.warehous.modules.program.modules.message.MessageFragment;
import com.renvanix.warehous.modules.program.widget.BillTableEntryColumn;
import com.renvanix.warehous.modules.program.widget.CoustomMaterialDialog;
import com.renvanix.warehous.modules.program.widget.DrivingExpensesParameterPopupWindow;
import com.renvanix.warehous.modules.program.widget.MainTabSetWindow;
import com.renvanix.warehous.modules.program.widget.billexception.BillExceptionWindow;
import com.renvanix.warehous.modules.program.widget.permissionsite.PermissionSitePopuwndow;
import com.renvanix.warehous.modules.program.widget.site.SitePopWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInRunner;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Opens each program screen the way the app does, as a logged-in user, and lists those that fail to open. */
@RunWith(StandInRunner.class)
public class ProgramScreensTest {

    /**
     * Set in setUp. It is the Context for every Intent built in open and for the store written by
     * allTabsMain.
     */
    Application app;
    /**
     * Collects one line per failed screen, popup or adapter. As an instance field it is empty at
     * the start of each test method.
     */
    List<String> failures = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ProgramSession.login("wh");   // a warehouse-centre account: the warehouse screens are among these
    }

    /** target: an ARouter path (extras as key, value pairs) or an activity class (an int extra param_arg0 when given). */
    Activity open(Object target, Object... extras) {
        // Any Throwable from route lookup, a cast, activity setup or the looper becomes a failure
        // line, and null is returned. Callers that use the result get null when the screen failed.
        try {
            Intent intent;
            if (target instanceof String) {
                Postcard card = ARouter.getInstance().build((String) target);
                // Extras are read as key, value pairs, so the array must have even length. Integer
                // values go in through withInt and every other value is cast to String. For
                // example, COST_ENTRY gives six string extras and one int extra, param_arg3 = 0.
                for (int i = 0; i < extras.length; i += 2) {
                    if (extras[i + 1] instanceof Integer) card.withInt((String) extras[i], (Integer) extras[i + 1]);
                    else card.withString((String) extras[i], (String) extras[i + 1]);
                }
                // resolved in the route table and turned into the Intent that ARouter starts
                LogisticsCenter.completion(card);
                // The destination and extras of the completed postcard go into a plain Intent, so
                // Robolectric builds the activity directly instead of ARouter starting it.
                intent = new Intent(app, card.getDestination()).putExtras(card.getExtras());
            } else {
                intent = new Intent(app, (Class<?>) target);
                // Only the first extra is used and it must be an Integer. For example,
                // open(ComponentEditActivity.class, 0) puts param_arg0 = 0.
                if (extras.length > 0) intent.putExtra("param_arg0", (Integer) extras[0]);
            }
            // Both branches meet here: the class is loaded from the Intent's component name. setup
            // drives create, start, resume and visible before the checks below.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Runs the work posted to the main looper, such as fragment transactions, so that
            // views created and finish calls made after resume are seen by the checks.
            shadowOf(Looper.getMainLooper()).idle();
            // An activity that finished during setup is recorded as a failure but is still
            // returned to the caller.
            if (activity.isFinishing()) failures.add(target + ": finished at once");
            // Every support fragment attached at this point must have created its view. A fragment
            // without one is listed by its simple class name.
            if (activity instanceof FragmentActivity)
                for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
                    if (f.getView() == null) failures.add(f.getClass().getSimpleName() + ": no view");
            return activity;
        } catch (Throwable t) {
            failures.add(target + ": " + describe(t));
            return null;
        }
    }

    /**
     * Walks to the innermost cause, stopping at a cause that refers to itself. It then appends the
     * first stack frame from the com.renvanix or com.selnorel packages, giving a line such as
     * "java.lang.NullPointerException at com.renvanix...Foo.bar(Foo.java:10)". With no such frame,
     * only the exception text is returned.
     */
    static String describe(Throwable t) {
        while (t.getCause() != null && t.getCause() != t) t = t.getCause();
        String at = "";
        for (StackTraceElement e : t.getStackTrace())
            if (e.getClassName().startsWith("com.renvanix") || e.getClassName().startsWith("com.selnorel")) { at = " at " + e; break; }
        return t + at;
    }

    /**
     * Fails only when failures is non-empty. The message is the count followed by every recorded
     * line, so one run reports all failed screens.
     */
    void assertAllOpened() {
        assertTrue(failures.size() + " failed:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** MainActivity with every tab switched on, as MainTabSetActivity saves them */
    MainActivity allTabsMain() {
        // Six tabs in bottom-bar order. The tests select tabs by index: 0 is the board, 4 the
        // warehouse and 5 the person tab. Icon names are built from the second column with the
        // suffixes _n and _p.
        String[][] tabs = {{"看板", "comprehensive"}, {"财务", "finance"}, {"业务", "app"}, {"报表", "report"}, {"仓储", "warehouse"}, {"我的", "person"}};
        List<MainTabEntity> list = new ArrayList<>();
        for (String[] tab : tabs) {
            MainTabEntity entity = new MainTabEntity();
            entity.setTabName(tab[0]);
            entity.setTabIconNormal("icon_" + tab[1] + "_n");
            entity.setTabIconCheck("icon_" + tab[1] + "_p");
            entity.setCheck(true);
            list.add(entity);
        }
        // Written to the s_p_user store before the screen opens, so the saved tab list is in place
        // when MainActivity starts.
        new StoreAuxiliary(app, "s_p_user").save(StoreConstants.KEY_MAINTAB, list);
        // Returns null when MainActivity fails to open, and that failure is already recorded.
        return (MainActivity) open("/program/modules/MainActivity");
    }

    @Test
    public void mainTabsAndLogin() {
        MainActivity main = allTabsMain();
        // Without the main screen there are no tabs to walk, so the test reports what open
        // recorded and stops.
        if (main == null) { assertAllOpened(); return; }
        // Each tab is selected in turn and its fragment is checked after the looper drains. An
        // exception on one tab is recorded under the tab name, and the loop moves on to the next
        // tab.
        for (int i = 0; i < main.fragments.size(); i++) {
            try {
                main.bottomNavigationBar.selectTab(i);
                shadowOf(Looper.getMainLooper()).idle();
                if (main.fragments.get(i).getView() == null) failures.add(main.tabList.get(i).getTabName() + ": no view");
            } catch (Throwable t) {
                failures.add("tab " + main.tabList.get(i).getTabName() + ": " + describe(t));
            }
        }
        try { // no tab shows the message list: it opens as a fragment of the main screen
            MessageFragment message = new MessageFragment();
            // commitNow adds the fragment synchronously, so its view can be checked at once.
            main.getSupportFragmentManager().beginTransaction().add(R.id.layFrame, message).commitNow();
            if (message.getView() == null) failures.add("MessageFragment: no view");
        } catch (Throwable t) {
            failures.add("MessageFragment: " + describe(t));
        }
        FragmentActivity login = (FragmentActivity) open("/modules/base/LoginActivity"); // the program tab, system type 0
        // get(0) expects the login screen to host at least one fragment. That first fragment must
        // be LoginFragment.
        if (login != null && !(login.getSupportFragmentManager().getFragments().get(0) instanceof LoginFragment))
            failures.add("LoginActivity: program login not shown");
        open("/program/modules/login/trialapplication/TrialApplicationActivity");
        open("/program/modules/login/waitfor/WaitForActivity");
        assertAllOpened();
    }

    /** the extras LookBoardFragment opens its two drill-downs with */
    static final Object[] LOOKBOARD_ENTRY = {"param_arg0", "2024-01-01", "param_arg1", "2024-01-31", "param_arg2", "张三", "param_arg3", 0, "param_arg4", "总部"};
    /**
     * The same five extras as LOOKBOARD_ENTRY plus param_arg5 and param_arg6. param_arg3 is an
     * Integer, so open passes it with withInt.
     */
    static final Object[] COST_ENTRY = {"param_arg0", "2024-01-01", "param_arg1", "2024-01-31", "param_arg2", "张三", "param_arg3", 0, "param_arg4", "总部", "param_arg5", "Freight", "param_arg6", "运费"};

    @Test
    public void lookboardAndFinance() {
        // Screens given extras here get the ones their callers put. The rest open with none.
        open("/program/modules/lookboard/costentry/CostEntryActivity", COST_ENTRY);
        open("/program/modules/lookboard/entry/LookBoardEntryActivity", LOOKBOARD_ENTRY);
        open("/program/modules/finance/financialvoucher/FinancialVoucherActivity", "param_arg0", "add");
        open("/program/modules/finance/accountspayable/AccountsPayableActivity");
        open("/program/modules/finance/accountsreceivable/AccountsReceivableActivity");
        open("/program/modules/finance/collectionsettlement/CollectionSettlementActivity");
        open("/program/modules/finance/collectionsettlement/stock/CollectionSettlementStockActivity", "param_arg0", "现金");
        open("/program/modules/finance/paymentsettlement/PaymentSettlementActivity");
        open("/program/modules/finance/paymentsettlement/stock/PaymentSettlementStockActivity", "param_arg0", "现金");
        assertAllOpened();
    }

    @Test
    public void warehouse() {
        // Paths are relative to /program/modules/warehouse/ and all of them open without extras.
        // Only WarehouseOutOrderActivity below is given one.
        for (String path : new String[]{"archives/inout/WarehousingActivity", "archives/inout/WarehouseoutActivity", "archives/goods/WareHouseGoodsActivity",
                "archives/customer/WareHouseCustomerActivity", "archives/supplier/WareHouseSupplierActivity", "inout/warehousingrecord/WarehousingRecordActivity",
                "inout/warehouseoutrecord/WarehouseOutRecordActivity", "report/stock/WarehouseStockActivity", "report/inout/InoutEntryActivity",
                "archives/inout/warehousingorder/WarehousingOrderActivity", "inout/warehousingdetails/WarehousingDetailsAcitity",
                "inout/warehouseoutdetails/WarehouseOutDetailsActivity"})
            open("/program/modules/warehouse/" + path);
        open("/program/modules/warehouse/archives/inout/warehouseoutorder/WarehouseOutOrderActivity", "param_arg1", "P1");
        assertAllOpened();
    }

    @Test
    public void person() {
        for (String path : new String[]{"basic/BasicDataActivity", "password/SetPassWordActivity", "set/SetActivity", "other/SetOtherActivity",
                "component/main/MainTabSetActivity", "component/editdispatch/EditDispatchActivity", "params/default/SetBillDefaultActivity"})
            open("/program/modules/person/" + path);
        // Opened by class rather than by route, through the Intent branch of open.
        open(com.renvanix.warehous.modules.program.modules.person.wallet.WalletActivity.class);
        open(com.renvanix.warehous.modules.program.modules.person.component.SetupComponentActivity.class);
        open(com.renvanix.warehous.modules.program.modules.person.component.edit.ComponentEditActivity.class, 0);
        open(com.renvanix.warehous.modules.program.modules.person.params.SetupParamsActivity.class);
        open(com.renvanix.warehous.modules.program.modules.person.params.area.BillNoAreaActivity.class);
        open(com.renvanix.warehous.modules.program.modules.person.params.remark.BillRemarkActivity.class);
        open(com.renvanix.warehous.modules.program.modules.person.user.UserSettingActivity.class);
        assertAllOpened();
    }

    /** Clicks a view found by id or tag and expects a popup window or dialog to show. */
    void popup(String name, Activity screen, Object view) {
        // The view is looked up in the whole window at click time, so it must be part of what the
        // screen currently shows, such as the selected tab's fragment.
        popup(name, () -> click(screen.getWindow().getDecorView(), view));
    }

    static void click(View root, Object view) {
        (view instanceof Integer ? root.findViewById((Integer) view) : root.findViewWithTag(view)).performClick();
    }

    void popup(String name, Runnable show) {
        // Counts the window roots before the click. A popup window or dialog adds one root, so a
        // higher count afterwards is taken as the popup shown.
        int windows = WindowManagerGlobal.getInstance().getViewRootNames().length;
        try {
            show.run();
            shadowOf(Looper.getMainLooper()).idle();
            // some popups show once the server's answer (their list) has arrived
            StandInRunner.await(() -> WindowManagerGlobal.getInstance().getViewRootNames().length > windows);
        } catch (AssertionError e) {
            failures.add(name + ": nothing shown");
        } catch (Throwable t) {
            failures.add(name + ": " + describe(t));
        }
    }

    /** The popups and dialogs of the program widgets, opened from their screens where a program screen opens them. */
    @Test
    public void popups() {
        // All six tabs are needed, so that the indexes 0, 4 and 5 below are the board, warehouse
        // and person tabs.
        MainActivity main = allTabsMain();
        if (main == null) { assertAllOpened(); return; }
        // Each tab is selected and the looper drained before its views are clicked, because popup
        // searches the window for the id.
        main.bottomNavigationBar.selectTab(0); // 看板
        shadowOf(Looper.getMainLooper()).idle();
        popup("LookBoard site", main, R.id.tv_site);
        popup("LookBoard operator", main, R.id.tv_addman);
        main.bottomNavigationBar.selectTab(4); // 仓储
        shadowOf(Looper.getMainLooper()).idle();
        popup("Warehouse centre", main, R.id.tv_warehouse_center);
        main.bottomNavigationBar.selectTab(5); // 我的
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks on the person tab search only this fragment's view, not the whole window.
        View person = main.fragments.get(5).getView();
        popup("Person site switch", () -> click(person, R.id.tv_right));
        popup("Person share", () -> click(person, R.id.rl_share));
        // Opened once and reused, so both popups are shown from the same screen instance.
        Activity cost = open("/program/modules/lookboard/costentry/CostEntryActivity", COST_ENTRY);
        popup("CostEntry operator", cost, R.id.lin_select_3);
        popup("CostEntry site", cost, R.id.lin_select_4);
        popup("LookBoardEntry operator", open("/program/modules/lookboard/entry/LookBoardEntryActivity", LOOKBOARD_ENTRY), R.id.lin_select_3);
        for (String path : new String[]{"collectionsettlement/CollectionSettlementActivity", "paymentsettlement/PaymentSettlementActivity"}) {
            Activity settlement = open("/program/modules/finance/" + path);
            // A String target is a view tag, found with findViewWithTag.
            popup(path + " subject", settlement, "civSubject");
            popup(path + " fund category", settlement, "civFundCategory");
        }
        Activity stock = open("/program/modules/warehouse/report/stock/WarehouseStockActivity");
        popup("WarehouseStock filter", stock, R.id.lin_select_3);
        popup("WarehouseStock stock type", stock, R.id.lin_select_4);
        popup("AccountsPayable period", open("/program/modules/finance/accountspayable/AccountsPayableActivity"), R.id.lin_select_1);
        Activity inout = open("/program/modules/warehouse/report/inout/InoutEntryActivity");
        popup("InoutEntry filter 3", inout, R.id.lin_select_3);
        popup("InoutEntry filter 4", inout, R.id.lin_select_4);
        Activity voucher = open("/program/modules/finance/financialvoucher/FinancialVoucherActivity", "param_arg0", "add");
        popup("FinancialVoucher date", voucher, R.id.tv_date);
        popup("FinancialVoucher direction", voucher, R.id.tv_direction);
        popup("FinancialVoucher fund category", voucher, R.id.tv_fund_category);
        popup("SetBillDefault remark", open("/program/modules/person/params/default/SetBillDefaultActivity"), R.id.iv_click);
        // Used only as the Context and parent view for the widgets built directly below.
        Activity host = open("/program/modules/person/set/SetActivity");
        View root = host.getWindow().getDecorView();
        // Each widget is constructed with small arguments and null callbacks, then shown against
        // the decor view.
        popup("BillExceptionWindow", () -> new BillExceptionWindow(host, "YD1", null).showAtLocation(root, Gravity.CENTER, 0, 0));
        popup("PermissionSitePopuwndow", () -> new PermissionSitePopuwndow(host, root, 400, 0, Arrays.asList("总部", "分部"), 0, "site").showAsDropDown(root));
        popup("DrivingExpensesParameterPopupWindow", () -> new DrivingExpensesParameterPopupWindow(host, 0, null).onShow(root));
        popup("MainTabSetWindow", () -> new MainTabSetWindow(host, null).showAtLocation(root, Gravity.BOTTOM, 0, 0));
        popup("SitePopWindow", () -> new SitePopWindow(host, null).showAtLocation(root, Gravity.BOTTOM, 0, 0));
        popup("CoustomMaterialDialog price", () -> CoustomMaterialDialog.showGoodsPriceChange(host, 1f, null));
        // filledEntity gives the dialog an entity whose strings, lists and nested objects are set.
        popup("CoustomMaterialDialog goods", () -> CoustomMaterialDialog.showGoodsDialog(host, (WarehouseInOrOutGoodsEntity) filledEntity(WarehouseInOrOutGoodsEntity.class), null));
        popup("BillTableEntryColumn", () -> new BillTableEntryColumn(host, (BillTableEntrySetEntity) filledEntity(BillTableEntrySetEntity.class), null).showAtLocation(root, Gravity.BOTTOM, 0, 0));
        assertAllOpened();
    }

    /**
     * Wraps filled for lambdas, which cannot throw checked exceptions. A reflection failure
     * becomes an AssertionError, which popup then records as "nothing shown".
     */
    static Object filledEntity(Class<?> c) {
        try {
            return filled(c, 0);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** An entity of the type with its text fields, lists and nested entities filled in, as the server sends them. */
    static Object filled(Class<?> c, int depth) throws IllegalAccessException {
        // Strings become "0", so a text field a screen reads as a number still parses. Lists start
        // empty.
        if (c == String.class) return "0";
        if (c == List.class) return new ArrayList<>();
        if (c.isArray()) {
            Object a = Array.newInstance(c.getComponentType(), 2); // rows of two (PMemoryEstAdapter)
            // Every element is filled at the same depth as the array, so an array of entities
            // gives two filled elements.
            for (int i = 0; i < 2; i++) Array.set(a, i, filled(c.getComponentType(), depth));
            return a;
        }
        // Only classes under com. are built. JDK types such as Integer, and all interfaces, are
        // left null.
        if (!c.getName().startsWith("com.") || c.isInterface()) return null;
        // Gson creates the instance even when the class has no no-arg constructor.
        Object o = new Gson().fromJson("{}", c);
        // Walks the class and its superclasses. From depth 3 on no fields are filled, so entities
        // that hold their own type stop there. For example, filled(A, 0) sets A's fields to
        // depth-1 objects, their fields to depth-2 objects, and those objects' fields to bare
        // depth-3 objects.
        for (Class<?> k = c; depth < 3 && k != Object.class; k = k.getSuperclass())
            for (Field f : k.getDeclaredFields()) {
                // Primitive fields keep their defaults and static fields are never touched.
                if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) continue;
                f.setAccessible(true);
                // a field of the type parameter takes the entity the subclass names (SectionEntity<T>.t)
                Type g = f.getGenericType() instanceof TypeVariable && c.getGenericSuperclass() instanceof ParameterizedType
                        ? ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0] : f.getType();
                // Only null fields are filled, so values set at construction stay. A resolved type
                // argument that is itself parameterized is not a Class and is skipped.
                if (f.get(o) == null && g instanceof Class) f.set(o, filled((Class<?>) g, depth + 1));
            }
        return o;
    }

    /** Every adapter of modules/program/adapter shows one item in a list on a program screen. */
    @Test
    public void adapterItems() throws Exception {
        // SetActivity serves only as the host Context and parent for the adapters.
        Activity host = open("/program/modules/person/set/SetActivity");
        String pkg = "com.renvanix.warehous.modules.program.adapter.";
        // Lists the adapter source files relative to the working directory, so the test needs the
        // module directory as its working directory. Each file name without .java is loaded as a
        // class of the package.
        for (String file : new File("src/main/java/" + pkg.replace('.', '/')).list()) {
            Class<?> c = Class.forName(pkg + file.replace(".java", ""));
            // Abstract classes and classes that are not adapters are skipped.
            if (Modifier.isAbstract(c.getModifiers()) || !(RecyclerView.Adapter.class.isAssignableFrom(c) || Adapter.class.isAssignableFrom(c))) continue;
            try {
                Constructor<?> k = c.getConstructors()[0];
                // The last public constructor without an int parameter is chosen. If every
                // constructor takes an int, the first one is used and its layout ids come from
                // LAYOUTS.
                for (Constructor<?> o : c.getConstructors()) if (!Arrays.asList(o.getParameterTypes()).contains(int.class)) k = o;
                // The item type is read from the superclass's first type argument, so
                // BaseQuickAdapter<Foo, VH> gives Foo. A List<Foo> constructor parameter overrides
                // it.
                Type item = c.getGenericSuperclass() instanceof ParameterizedType ? ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0] : null;
                Object[] args = new Object[k.getParameterCount()];
                // Parameters of any type not handled below stay null.
                for (int i = 0; i < args.length; i++) {
                    Class<?> p = k.getParameterTypes()[i];
                    Type g = k.getGenericParameterTypes()[i];
                    if (p == List.class) {
                        if (g instanceof ParameterizedType) item = ((ParameterizedType) g).getActualTypeArguments()[0];
                        // A list parameter gets one filled item, or a single null when the item
                        // type is not a plain class.
                        args[i] = new ArrayList<>(Collections.singletonList(item instanceof Class ? filled((Class<?>) item, 0) : null));
                    } else if (p.isAssignableFrom(Activity.class)) args[i] = host;
                    else if (p == int.class) args[i] = LAYOUTS.getOrDefault(c.getSimpleName() + i, 0);
                    else if (p == String.class) args[i] = "0";
                    else if (p == boolean.class) args[i] = false;
                }
                Object adapter = k.newInstance(args);
                // Adapters whose constructor took no list get their single item here. A
                // BaseQuickAdapter is filled only if its data is still empty.
                if (adapter instanceof BaseRecyclerViewAdapter && item instanceof Class)
                    ((BaseRecyclerViewAdapter) adapter).setData(new ArrayList<>(Collections.singletonList(filled((Class<?>) item, 0))));
                if (adapter instanceof BaseQuickAdapter && ((BaseQuickAdapter) adapter).getData().isEmpty() && item instanceof Class)
                    ((BaseQuickAdapter) adapter).setNewData(new ArrayList<>(Collections.singletonList(filled((Class<?>) item, 0))));
                RecyclerView rv = new RecyclerView(host);
                rv.setLayoutManager(new LinearLayoutManager(host));
                if (adapter instanceof RecyclerView.Adapter) {
                    RecyclerView.Adapter a = (RecyclerView.Adapter) adapter;
                    // Creates and binds position 0 by hand. This inflates the item layout and runs
                    // the binding code without laying out the RecyclerView.
                    if (a.getItemCount() > 0) a.onBindViewHolder(a.onCreateViewHolder(rv, a.getItemViewType(0)), 0);
                } else if (((Adapter) adapter).getCount() > 0) ((Adapter) adapter).getView(0, null, rv);
            } catch (Throwable t) {
                failures.add(c.getSimpleName() + ": " + describe(t));
            }
        }
        // One assertion covers every adapter, so all failing adapters are listed together.
        assertAllOpened();
    }

    /** item layouts that the screens hand to adapters taking one */
    static final Map<String, Integer> LAYOUTS = new HashMap<>();
    static {
        // Keys are the adapter's simple name followed by the index of its int parameter. For
        // example, ComprehensiveImageAdapter takes layouts at parameters 0 and 1. Int parameters
        // not listed get 0.
        LAYOUTS.put("SideListAdapter0", R.layout.popu_side_item);
        LAYOUTS.put("FollowViewAdapter0", R.layout.popu_side_item);
        LAYOUTS.put("VehicleDetailsAdapter0", R.layout.adapter_bill_details_item);
        LAYOUTS.put("PopupListAdapter1", R.layout.view_spinner_list);
        LAYOUTS.put("SignRecordAdapter1", R.layout.adapter_sign_record);
        LAYOUTS.put("ReachAdapter0", R.layout.adapter_t_reach);
        LAYOUTS.put("ReachOrderAdapter0", R.layout.adapter_bill_details_item);
        LAYOUTS.put("MidWayAdapter0", R.layout.adapter_onorder_list);
        LAYOUTS.put("ComprehensiveImageAdapter0", R.layout.adapter_comprehensive_img_content);
        LAYOUTS.put("ComprehensiveImageAdapter1", R.layout.adapter_comprehensive_img_header);
    }
}
