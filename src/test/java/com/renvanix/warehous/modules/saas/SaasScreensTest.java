package com.renvanix.warehous.modules.saas;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$saas;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.DeliveryEntity;
import com.renvanix.warehous.modules.saas.entity.SignEntity;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;
import com.renvanix.warehous.modules.saas.modules.MainActivity;
import com.renvanix.warehous.utils.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class SaasScreensTest {
    Activity main;
    List<String> failed = new ArrayList<>();

    @Before
    public void login() throws Exception {
        SaasSession.login(RuntimeEnvironment.getApplication());
    }

    /** Opens the screen the app starts for this route from the saas main screen, with the extras its caller gives. */
    Activity open(String path) {
        Postcard p = ARouter.getInstance().build(path);
        SignEntity sign = GsonUtil.parseJsonWithGson("{shipNo:'YD001'}", SignEntity.class);
        Bundle verify = new Bundle();
        verify.putString("type", "收货客户");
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
                p.withObject("param_arg0", Collections.singletonList(sign)).withString("param_arg1", "送货签收");
                break;
            case "TransferActivity":
                p.withString("param_arg1", main.getString(R.string.transfer_local)).withSerializable("param_arg2", sign);
                break;
            case "DispatchEntryActivity":
                p.withObject("param_arg0", GsonUtil.parseJsonWithGson("{transportNo:'DD001'}", TransportOrderEntity.class))
                        .withString("param_arg1", "/saas/modules/application/dispatch/DispatchActivity");
        }
        p.navigation(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    void attempt(String name, Runnable r) {
        try {
            r.run();
            ShadowLooper.idleMainLooper();
        } catch (Throwable t) {
            try {
                ShadowLooper.idleMainLooper(); // what the failed screen left queued
            } catch (Throwable ignored) {
            }
            while (t.getCause() != null) t = t.getCause();
            StringBuilder b = new StringBuilder(name + ": " + t);
            for (StackTraceElement e : t.getStackTrace())
                if (e.getClassName().startsWith("com.renvanix") && !e.getClassName().endsWith("Test")) b.append("\n    at ").append(e);
            failed.add(b.toString());
        }
    }

    @Test
    public void saasRoutesOpen() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Map<String, RouteMeta> routes = new TreeMap<>();
        new ARouter$$Group$$saas().loadInto(routes);
        for (String path : routes.keySet())
            attempt(path, () -> open(path));
        assertTrue(failed.size() + " failed\n" + String.join("\n\n", failed), failed.isEmpty());
    }
}
