package com.renvanix.warehous.modules.program;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.login.LoginActivity;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.selnorel.smart.sdk.local.AppStatusManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program system's start for a job test (run with standin.StandInRunner): the login typed into
 * LoginActivity's program tab against the stand-in server's shipped seed, then the MainActivity that
 * the login starts, whose grid tiles open the jobs.
 */
public class ProgramSession {

    /** Logs in as the seed's demo / admin. */
    public static MainActivity login() throws Exception {
        return login("admin");
    }

    /** Logs in as a seed account of company demo (password 123456) and returns the MainActivity the login starts. */
    public static MainActivity login(String user) throws Exception {
        return login("demo", user);
    }

    /** Logs in as a seed account of that company (password 123456). */
    public static MainActivity login(String company, String user) throws Exception {
        AppStatusManager.getInstance().setAppStatus(1); // as SplashActivity starts the app
        JobRun.granted();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        for (Object[] f : new Object[][]{{R.id.et_companyID, company}, {R.id.et_userID, user}, {R.id.et_password, "123456"}}) {
            ((TextView) login.findViewById((Integer) f[0])).setText((String) f[1]);
        }
        Thread.sleep(500);   // UIUtils.isFastDoubleClick: a tap the test before made drops the login within 500 ms
        login.findViewById(R.id.login).performClick();
        MainActivity main = JobRun.next();
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    /** Taps the business grid's tile of that title and returns the screen it starts. */
    public static <T extends Activity> T tile(MainActivity main, String title) throws Exception {
        JobRun.tap(main.getWindow().getDecorView(), title);
        return JobRun.next();
    }
}
