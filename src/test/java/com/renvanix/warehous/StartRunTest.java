package com.renvanix.warehous;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.modules.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.StandInRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host, with the stand-in server (StandInRunner starts it in
 * this JVM): app.WarehouseLogistics, then SplashActivity and each activity the app starts next (the
 * privacy dialog agreed, the seed accounts typed in), each screen printed (class, texts shown) and
 * drawn to target/start/test-N-Screen.png. The start command: mvn -B test -Dtest='StartRunTest#program+saas'
 */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartRunTest {

    static int shown, seen;
    static String run;
    static List<String> screen;   // the texts of the screen shown last

    @Rule
    public TestName name = new TestName();

    @Before
    public void begin() {
        run = name.getMethodName();
        shown = seen = 0;
    }

    @After
    public void exit() {
        ARouter.getInstance().destroy();   // the next start is a new process: ARouter initialised anew
    }

    @Test
    public void program() throws Exception {
        start(SplashActivity.class, null);
        privacy(DialogAction.POSITIVE);
        login(next(), R.id.et_companyID, "demo", R.id.et_userID, "admin", R.id.et_password, "123456");
        Activity main = next();
        assertEquals(com.renvanix.warehous.modules.program.modules.MainActivity.class, main.getClass());
        // bottom tabs by the user's tab settings (no warehouse tab outside a warehouse centre), tiles by the role's menus
        assertEquals(Arrays.asList("看板", "财务", "业务", "报表", "我的"), screen.subList(screen.size() - 5, screen.size()));
        assertTrue(screen.containsAll(Arrays.asList("开单", "回单签收")));
        StandInRunner.await(() -> dialogTexts().contains("软件已到期"));   // the software-expiry check answers expired
        if (seen < ShadowDialog.getShownDialogs().size()) {
            show(main);
        }
        // started again: consent, system type and login are remembered
        start(SplashActivity.class, null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);   // the launch delay
        assertEquals(com.renvanix.warehous.modules.program.modules.MainActivity.class, next().getClass());
    }

    @Test
    public void saas() throws Exception {
        start(SplashActivity.class, null);
        privacy(DialogAction.POSITIVE);
        Activity login = next();
        login.findViewById(R.id.tv_saas).performClick();
        login(login, R.id.userID, "saas01", R.id.password, "saas123");
        assertEquals(com.renvanix.warehous.modules.saas.modules.MainActivity.class, next().getClass());
        assertTrue(screen.containsAll(Arrays.asList("开单", "干线调度", "签收记录", "业务", "我的")));   // tiles by the account's menu modules
        // started again: consent, system type and login are remembered
        start(SplashActivity.class, null);
        assertEquals(com.renvanix.warehous.modules.saas.modules.MainActivity.class, next().getClass());
    }

    /** Refusals: the privacy policy (the app closes, and asks again next start), then the program login with a wrong password (the saas one: SaasServerTest). */
    @Test
    public void refused() throws Exception {
        Activity splash = start(SplashActivity.class, null);
        privacy(DialogAction.NEGATIVE);
        assertTrue(splash.isFinishing());
        start(SplashActivity.class, null);
        privacy(DialogAction.POSITIVE);
        login(next(), R.id.et_companyID, "demo", R.id.et_userID, "admin", R.id.et_password, "wrong");
        StandInRunner.await(() -> ShadowToast.getLatestToast() != null);
        System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Types the two or three fields and taps login. */
    static void login(Activity a, Object... fields) throws Exception {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < fields.length; i += 2) {
            ((TextView) a.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        show(a);
        a.findViewById(R.id.login).performClick();
    }

    static void privacy(DialogAction which) throws Exception {
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.getActionButton(which).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);   // the program branch's launch delay
    }

    static Activity start(Class<? extends Activity> type, Intent intent) throws Exception {
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        show(a);
        return a;
    }

    /** The activity the app started last, started in turn. */
    @SuppressWarnings("unchecked")
    static Activity next() throws Exception {
        StandInRunner.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return start((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i);
    }

    /** Prints the screen's class and texts and saves its picture, with the dialogs it opened since. */
    static void show(Activity a) throws Exception {
        System.out.println("== " + a.getClass().getName());
        screen = draw("   ", a.getClass().getSimpleName(), a.getWindow().getDecorView());
        for (List<Dialog> d = ShadowDialog.getShownDialogs(); seen < d.size(); seen++) {
            if (d.get(seen).isShowing()) {
                draw("   dialog ", a.getClass().getSimpleName() + "-dialog", d.get(seen).getWindow().getDecorView());
            }
        }
    }

    /** The texts of the dialogs showing. */
    static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                texts(d.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    static List<String> draw(String label, String name, View root) throws Exception {
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        File file = new File("target/start", String.format("%s-%d-%s.png", run, ++shown, name));
        System.out.println(label + texts + " " + file);
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return texts;
    }

    static void texts(View v, List<String> into) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            into.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), into);
        }
    }
}
