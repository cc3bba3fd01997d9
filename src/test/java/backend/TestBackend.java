package backend;

import android.os.Looper;

import app.util.NetworkUtils;

import appcontext.AppContextHolder;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in for a test, with the app context the Application would set, and
 * waits for callbacks that the app posts to the main thread.
 */
public final class TestBackend {
    private TestBackend() {
    }

    public static BackendServer start() throws Exception {
        AppContextHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        NetworkUtils.networkInfo = null;
        return BackendServer.start();
    }

    /** Runs the main looper (and the clock) until done holds, at most 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
