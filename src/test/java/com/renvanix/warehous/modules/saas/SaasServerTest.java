/*
 * Checks the saas login: a wrong password shows the server's message as a toast and starts no
 * screen, while the seed's saas01 login reaches a live main screen.
 */
package com.renvanix.warehous.modules.saas;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInRunner.await;

import com.renvanix.warehous.modules.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.StandInRunner;

/** The saas jobs against the stand-in saas server, from the app's own screens and presenters. */
@RunWith(StandInRunner.class)
public class SaasServerTest {

    @Test
    public void saasLoginReachesTheMainScreenAndAWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity wrong = SaasSession.login("saas01", "wrong");
        // The server's reply follows the click, so the check polls until the toast appears.
        await(() -> ShadowToast.showedToast("用户名或密码错误"));
        assertNull(shadowOf(wrong).getNextStartedActivity());

        // login() itself asserts that the started screen is MainActivity.
        assertFalse(SaasSession.login().isFinishing());
    }
}
