package standin;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.concurrent.Callable;

import standin.server.StandInServer;

/**
 * Robolectric runner for tests that talk to the stand-in server: standin.server is loaded once,
 * outside every sandbox, so all test classes (whatever their @Config) share one server, started
 * here on first use. Run alone (other worktrees' runs bind the same ports), e.g. in a network
 * namespace of its own: unshare -n sh -c 'ip link set lo up; mvn -B -o test'.
 */
public class StandInRunner extends RobolectricTestRunner {

    static boolean started;

    public StandInRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        synchronized (StandInRunner.class) {
            try {
                if (!started) {
                    StandInServer.startAll();
                    // one https call now, so the JDK's TLS classes are set up before Robolectric puts
                    // Conscrypt first among the providers (its EC parameters fail the JDK's init)
                    new URL("https://api.sdk.example:8443/api/App/GetAppVer").openStream().close();
                }
                started = true;
            } catch (Exception e) {
                throw new InitializationError(e);
            }
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // the class too: sandboxes are shared by configurations that compare equal, and equals
        // leaves out the packages (else a plain runner's sandbox with its own server copy is reused)
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("standin.server").doNotAcquireClass("standin.server.StandInServer").build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // Retrofit picks its platform from java.vm.name: as "Dalvik" it answers callbacks on the main
        // looper, as on a device (else on OkHttp's threads, where the app's callbacks can't touch views)
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod);
            Class.forName("retrofit2.Platform", true, sandbox.getRobolectricClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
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
