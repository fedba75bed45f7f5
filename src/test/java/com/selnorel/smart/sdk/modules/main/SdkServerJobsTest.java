/*
 * Exercises three SDKManager jobs that talk to a server under StandInRunner: the update check with
 * its APK download, upload of a kept crash log, and an SMS notice. setUp initialises SDKManager
 * with an activity, the app key and the user's base entity before each test. Each test starts a
 * job, waits with await until its visible effect appears, then checks what SdkService kept or what
 * was written to disk.
 */
package com.selnorel.smart.sdk.modules.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInRunner.await;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.selnorel.smart.sdk.R;
import com.selnorel.smart.sdk.modules.exception.ExceptionCrashManager;
import com.selnorel.smart.sdk.modules.sms.SmsApplication;
import com.selnorel.smart.sdk.modules.sms.SmsManager;
import com.selnorel.smart.sdk.util.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.StandInRunner;
import standin.server.SdkService;

/** The sdk jobs that go to its server (update, crash log, SMS), from SDKManager as MainActivity sets it up. */
@RunWith(StandInRunner.class)
@Config(application = Application.class)
public class SdkServerJobsTest {

    Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app key also names the downloaded APK file checked in the update test.
        SDKManager.getInstance().init(activity, "YOUR_SDK_APP_KEY");
        SDKManager.getInstance().initSDKBaseEntity("u1", "张三", "C1", "示例物流", "总部", 2);
    }

    @Test
    public void updateCheckShowsTheServersVersionAndDownloadsItsApk() throws Exception {
        SDKManager.getInstance().openCheckUpdateVersion("T云");
        // The dialog appears only after the server answers, hence the wait.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("最新版 V2.1.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());

        dialog.findViewById(R.id.bt_update).performClick();
        // The test waits for the dialog to close before looking for the install intent and the
        // downloaded file.
        await(() -> !dialog.isShowing());
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file must match, byte for byte, the APK served from
        // stubs/server/download.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/download/warehouselogistics-2.1.0.apk")),
                Files.readAllBytes(new File(FileUtil.getInstallApkFileDes(), "YOUR_SDK_APP_KEY.apk").toPath()));
    }

    @Test
    public void keptCrashLogIsUploadedThenDeleted() throws Exception {
        Thread.UncaughtExceptionHandler system = Thread.getDefaultUncaughtExceptionHandler();
        ExceptionCrashManager.getInstance().init(activity);
        // init replaces the default handler; putting the saved one back keeps the manager from
        // catching failures of later tests.
        Thread.setDefaultUncaughtExceptionHandler(system);
        // The file goes where ExceptionCrashManagerTest shows crash logs are written, under
        // filesDir/crash.
        File log = new File(activity.getFilesDir(), "crash/crash_1.log");
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "java.lang.IllegalStateException: bill".getBytes("UTF-8"));

        SDKManager.getInstance().openCheckCrashLog();
        // Once the file is gone, the check below expects the upload already kept, so it reads it
        // without waiting again.
        await(() -> !log.exists());
        assertTrue(SdkService.kept("UploadCrashLog").contains("\"content\":\"java.lang.IllegalStateException: bill\""));
    }

    @Test
    public void smsNoticeReachesTheServer() throws Exception {
        // The bill number is sent as FTID, and MSG_TYPE_SELFSIGN decides the Business value
        // checked below.
        SmsManager.getInstance().sendSmsApplcation("YD0001", 3, SmsApplication.MSG_TYPE_SELFSIGN, 1, "token");
        await(() -> SdkService.kept("sms").contains("\"FTID\":\"YD0001\""));
        assertTrue(SdkService.kept("sms").contains("\"Business\":\"自提签收\""));
    }
}
