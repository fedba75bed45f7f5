package standin;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import standin.server.StandInServer;

/**
 * Robolectric runner for tests that talk to the stand-in server: standin.server is loaded once,
 * outside every sandbox, so all test classes (whatever their @Config) share one server, started
 * here on first use.
 */
public class StandInRunner extends RobolectricTestRunner {

    static boolean started;

    public StandInRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        synchronized (StandInRunner.class) {
            try {
                if (!started) {
                    StandInServer.startAll();
                }
                started = true;
            } catch (Exception e) {
                throw new InitializationError(e);
            }
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("standin.server").build();
    }

    /** Runs the main looper until done answers true (the server's answers arrive on other threads). */
    public static void await(Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; !done.call(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
        }
    }
}
