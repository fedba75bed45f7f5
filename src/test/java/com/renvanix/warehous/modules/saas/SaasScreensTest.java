package com.renvanix.warehous.modules.saas;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$saas;
import com.renvanix.warehous.modules.saas.modules.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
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

    /** Opens the screen the app starts for this route from the saas main screen. */
    Activity open(String path) {
        ARouter.getInstance().build(path).navigation(main);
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
