package com.renvanix.warehous.modules.saas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.login.LoginActivity;
import com.renvanix.warehous.modules.saas.modules.MainActivity;
import com.selnorel.smart.sdk.local.AppStatusManager;

import org.robolectric.Robolectric;

/**
 * The saas system's start for a job test (run with standin.StandInRunner): the login typed into
 * LoginActivity's saas tab against the stand-in server's shipped seed, then the MainActivity that
 * the login starts, whose grid tiles open the jobs.
 */
public class SaasSession {

    /** Opens the login screen on its saas tab and logs in as user / password. */
    public static LoginActivity login(String user, String password) throws Exception {
        AppStatusManager.getInstance().setAppStatus(1);   // as SplashActivity leaves it
        JobRun.granted();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_saas).performClick();
        shadowOf(activity.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.userID)).setText(user);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    /** Logs in as the seed's saas01 and returns the MainActivity the login starts. */
    public static MainActivity login() throws Exception {
        login("saas01", "saas123");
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
