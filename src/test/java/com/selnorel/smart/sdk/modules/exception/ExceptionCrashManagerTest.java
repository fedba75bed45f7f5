/*
 * Checks that ExceptionCrashManager, once initialised, writes an uncaught exception to a file
 * under the app's crash directory and still passes the exception on to the handler that was the
 * default before init.
 */
package com.selnorel.smart.sdk.modules.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExceptionCrashManagerTest {

    @Test
    public void anUncaughtExceptionIsWrittenToTheCrashLogAndStillReachesTheSystemHandler() throws Exception {
        final Throwable[] passedOn = new Throwable[1];
        Thread.UncaughtExceptionHandler system = Thread.getDefaultUncaughtExceptionHandler();
        // Installed before init so the manager takes this lambda as the handler to pass on to; the
        // saved system handler is put back in finally so later tests are unaffected.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn[0] = e);
        try {
            Application app = RuntimeEnvironment.getApplication();
            ExceptionCrashManager.getInstance().init(app);
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("运单保存失败");
            }, "worker");
            worker.start();
            // Uncaught-exception handlers run on the dying thread before it terminates, so join
            // waits until the log has been written.
            worker.join();

            assertTrue(passedOn[0] instanceof IllegalStateException);
            File[] logs = new File(app.getFilesDir(), "crash").listFiles();
            // One uncaught exception yields exactly one log file.
            assertEquals(1, logs.length);
            String log = new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
            assertTrue(log.contains("thread:worker"));
            assertTrue(log.contains("java.lang.IllegalStateException: 运单保存失败"));
            // The stack trace includes the lambda frame, which belongs to this test class.
            assertTrue(log.contains("ExceptionCrashManagerTest"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(system);
        }
    }
}
