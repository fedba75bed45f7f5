/*
 * Checks the app's ARouter wiring in two ways under Robolectric. The first test collects every
 * quoted route literal under /program, /saas or /modules from the main sources. It requires the
 * three generated group tables to hold exactly those paths. It then navigates each path and checks
 * that the started Activity's class name matches the path's last segment, or its RENAMED entry,
 * and that the manifest resolves it. The second test builds postcards with the with* calls the
 * callers use, starts the resulting Intent, runs ARouter injection and compares each target field
 * with the value put in.
 */
package com.renvanix.warehous.modules;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$modules;
import com.alibaba.android.arouter.routes.ARouter$$Group$$program;
import com.alibaba.android.arouter.routes.ARouter$$Group$$saas;
import com.google.gson.Gson;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.SignEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/** Every path the code builds (ARouter.getInstance().build, gotoSign, VehicleDetailsActivity's path) opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {

    /** Paths whose screen is named otherwise than their last segment. */
    static final String[] RENAMED = {
            "manager/BusinessManagerActivity=AppManagerActivity", "paymentaccount/PaymentAccountActivity=PayAccountActivity",
            "saas/modules/application/retrunreceipt/RetrunReceiptActivity=ReturnReceiptActivity",
            "deliverysign/SignDeliveryBatchActivity=SignBatchActivity", "application/stock/WarehouseStockActivity=StockActivity",
            "transfer/edit/TransferActivity=TransferEditActivity", "turnover/TransferActivity=TurnActivity",
            "callBackKepponService/ComprehensiveActivity=UploadImageActivity", "ArrivalPringingActivity=ArrivalPrinterActivity",
            "sign/EndArrangeDetailsActivity=EndArrangeSignActivity", "photo/PhotoUploadActivity=DispatchPhotoUploadActivity",
            "program/modules/receiptmanagement/returnreceipt/RetrunReceiptActivity=ReceiptActivity",
            "SingleSignReachActivity=SingleSignAndReachActivity", "CollectingSearchActivity=SearchCollectingActivity",
            "TransportationManageSearchActivity=SearchManageActivity", "PROBLEMAddActivity=ProblemAddActivity"};

    /**
     * Navigates with the application as context. Robolectric records the start instead of running
     * it, and getNextStartedActivity hands back that Intent, or null when nothing was started.
     */
    static Intent navigate(Postcard postcard) {
        Application app = RuntimeEnvironment.getApplication();
        postcard.navigation(app);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void everyPathTheCodeBuildsOpensItsScreen() throws IOException {
        // The group captures the whole quoted path from its group prefix on, so a line building
        // "/saas/modules/x/YActivity" adds /saas/modules/x/YActivity.
        Pattern literal = Pattern.compile("\"(/(?:program|saas|modules)/[^\"]+)\"");
        TreeSet<String> paths = new TreeSet<>();
        // Files.walk resolves "src/main/java" against the working directory, so the test has to
        // run from the module root; try-with-resources closes the walk's stream.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            // Casting the stream's iterator method to Iterable lets a for-each loop run over it,
            // so IOException from readAllLines propagates instead of being wrapped.
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java"))::iterator) {
                // the routes tables themselves and the constants nothing reads are no callers
                if (f.toString().contains("arouter/routes") || f.endsWith("IntentConstants.java") || f.endsWith("ARouterPaths.java")) continue;
                // A line carrying @Route is a screen's own declaration, not a caller, so its match
                // is found but never added.
                for (String line : Files.readAllLines(f)) {
                    Matcher m = literal.matcher(line);
                    while (m.find() && !line.contains("@Route")) paths.add(m.group(1));
                }
            }
        }
        // Both sides are sorted, so a failing assertEquals prints the two sets in the same order
        // for comparison.
        Map<String, RouteMeta> table = new TreeMap<>();
        // Each generated group fills the map with its path-to-RouteMeta entries; only these three
        // groups are loaded.
        for (IRouteGroup group : new IRouteGroup[]{new ARouter$$Group$$modules(), new ARouter$$Group$$program(), new ARouter$$Group$$saas()})
            group.loadInto(table);
        // The equality fails both ways: a built path with no route, or a declared route no code
        // builds.
        assertEquals("the table holds just the paths the code builds", paths, table.keySet());

        // Failures are gathered rather than asserted one by one, so a single run reports every
        // broken path.
        List<String> failed = new ArrayList<>();
        for (String path : paths) {
            // The expected simple class name defaults to the last segment, e.g.
            // ".../bill/edit/BillChangeActivity" gives BillChangeActivity.
            String expected = path.substring(path.lastIndexOf('/') + 1);
            for (String renamed : RENAMED) {
                // Matching is by suffix, so ".../application/manager/BusinessManagerActivity" ends
                // with "manager/BusinessManagerActivity" and expects AppManagerActivity; when
                // several entries match, the last one in the array wins.
                if (path.endsWith(renamed.split("=")[0])) expected = renamed.split("=")[1];
            }
            Intent intent = navigate(ARouter.getInstance().build(path));
            if (intent == null) failed.add(path + ": nothing started");
            else if (!intent.getComponent().getClassName().endsWith("." + expected)) failed.add(path + ": " + intent.getComponent().getClassName());
            else if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) == null) failed.add(path + ": not in the manifest");
        }
        assertEquals(Collections.emptyList(), failed);
    }

    /** Each form the callers put extras in reaches the screen's @Autowired field through its $$ARouter$$Autowired. */
    @Test
    public void extrasTheCallersPutReachTheScreensFields() throws Exception {
        BillEntity bill = new BillEntity();
        Bundle bundle = new Bundle();
        bundle.putString("vid", "V1");
        SignEntity sign = new SignEntity();
        // Each row is a path followed by groups of four: with-method suffix, extra key, value, and
        // the screen's field name.
        Object[][] rows = {
                // path, then (with-method, key, value, field) per extra, as BillListFragment, SignDeliveryActivity, ApplicationFragment, MidWayFragment, SignSendActivity put them
                {"/program/modules/application/bill/edit/BillChangeActivity", "Serializable", "param_arg0", bill, "billEntity", "Int", "param_arg1", 1, "sourceType"},
                {"/saas/modules/application/sign/edit/deliverysign/SignDeliveryBatchActivity", "Object", "param_arg0", Arrays.asList(sign), "signEntities",
                        "String", "param_arg1", "送货签收", "type", "Boolean", "param_arg2", true, "isShowPhotoList"},
                {"/program/modules/application/manager/BusinessManagerActivity", "Int", "param_arg0", 1, "groupType"},
                {"/program/modules/arrivate/midway/unload/UnLoadActivity", "Bundle", "param", bundle, "bundleParam"},
                {"/program/modules/application/bill/detial/BillDetialActivity", "Serializable", "param_arg0", "F1", "ftid"}};
        Gson gson = new Gson();
        for (Object[] row : rows) {
            Postcard postcard = ARouter.getInstance().build((String) row[0]);
            // i steps by four from 1, so row[i] is the suffix, row[i + 1] the key, row[i + 2] the
            // value and row[i + 3] the field.
            for (int i = 1; i < row.length; i += 4) {
                for (Method with : Postcard.class.getMethods()) {
                    // Every public two-argument Postcard method named "with" plus the suffix is
                    // called with the key and the value.
                    if (with.getName().equals("with" + row[i]) && with.getParameterCount() == 2) with.invoke(postcard, row[i + 1], row[i + 2]);
                }
            }
            Intent intent = navigate(postcard);
            // The Activity is built but not created, so its own onCreate never runs; inject then
            // fills the fields from the intent alone.
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
            ARouter.getInstance().inject(screen);
            for (int i = 1; i < row.length; i += 4) {
                Field field = screen.getClass().getDeclaredField((String) row[i + 3]);
                field.setAccessible(true);
                boolean json = "Object".equals(row[i]);   // withObject goes through the SerializationService as JSON
                // For withObject, both sides are compared as Gson JSON, so the field's contents
                // decide rather than object identity.
                assertEquals(row[0] + " " + row[i + 3], json ? gson.toJson(row[i + 2]) : row[i + 2], json ? gson.toJson(field.get(screen)) : field.get(screen));
            }
        }
    }
}
