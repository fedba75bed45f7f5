package com.renvanix.warehous.modules.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInRunner.await;

import android.content.Intent;
import android.widget.EditText;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.login.LoginActivity;
import com.renvanix.warehous.modules.saas.modules.MainActivity;
import com.selnorel.smart.sdk.local.AppStatusManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.StandInRunner;

/** The saas jobs against the stand-in saas server, from the app's own screens and presenters. */
@RunWith(StandInRunner.class)
public class SaasServerTest {

    /** Opens the login screen on its saas tab and logs in as user / password. */
    public static LoginActivity login(String user, String password) {
        AppStatusManager.getInstance().setAppStatus(1);   // as SplashActivity leaves it
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_saas).performClick();
        shadowOf(activity.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.userID)).setText(user);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    /** Logs in as the seed's saas account and opens the main screen the login starts, as the app does. */
    public static MainActivity main() throws Exception {
        LoginActivity activity = login("saas01", "saas123");
        await(activity::isFinishing);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    @Test
    public void saasLoginReachesTheMainScreenAndAWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity wrong = login("saas01", "wrong");
        await(() -> ShadowToast.showedToast("用户名或密码错误"));
        assertNull(shadowOf(wrong).getNextStartedActivity());

        assertFalse(main().isFinishing());
    }
}
