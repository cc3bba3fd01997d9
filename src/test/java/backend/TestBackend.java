package backend;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.http.HttpHelper;
import app.im.ImClient;
import app.util.NetworkUtils;

import cn.jpush.android.service.PushServer;

import com.dorrolia.baseutil.thread.FMTaskExecutor;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import user.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in for a test, with the app context the Application would set, and
 * waits for callbacks that the app posts to the main thread. The tests of a run share one process,
 * so each test starts with no session (profile, token, IM login).
 */
public final class TestBackend {
    private TestBackend() {
    }

    public static BackendServer start() throws Exception {
        // As on a phone's release build, unclosed resources are not reported, and a new process holds
        // no file an earlier test left open: the image loader's descriptors of the resource APK, which
        // Robolectric's host leaves to the garbage collector, otherwise ran the JVM out of files.
        dalvik.system.CloseGuard.setEnabled(false);
        String[] open = new java.io.File("/proc/self/fd").list();
        if (open != null && open.length > 1000) {
            System.gc();
            System.runFinalization();
        }
        newRouterContext();
        NetworkUtils.networkInfo = null;
        signOut();
        return BackendServer.start();
    }

    /** Another user's device: a POST with that user's token, which the backend takes. */
    public static void postAs(String token, String pathAndQuery) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(BackendServer.start().baseUrl() + pathAndQuery).openConnection();
        post.setRequestMethod("POST");
        post.setRequestProperty("token", token);
        assertEquals(200, post.getResponseCode());
    }

    /** ARouter keeps the first Application it was started with; a new process starts it with this one. */
    public static void newRouterContext() throws ReflectiveOperationException {
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
    }

    /** Logs the app out and ends its IM session, so that no later test finds them. */
    public static void signOut() {
        UserManager.INSTANCE.logout(false, false);
        NIMClient.getService(AuthService.class).logout();
        ImClient.INSTANCE.setEnabled(false);
    }

    /** The JPush stand-in forgets this device, as on a new install: no registration id, no alias. */
    public static void forgetPushDevice() throws ReflectiveOperationException {
        setStatic(PushServer.class, "registrationId", null);
        setStatic(PushServer.class, "alias", null);
        setStatic(PushServer.class, "registering", false);
    }

    /**
     * Creates the manifest's lifecycle provider, as Android does when the process starts, so that the
     * process lifecycle counts this test's activities (NewProcess gave it a new process's counts).
     */
    public static void startProcessLifecycle() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.drarirel.veltania.lifecycle-process");
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        set(type, null, name, value);
    }

    /** Sets a field that the app or a library keeps private (target null for a static one). */
    static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    static Object get(Class<?> type, Object target, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /** True while no request of the app is in flight: no HTTP call, no task of its worker pool, none being answered. */
    public static boolean quiet() {
        try {
            ThreadPoolExecutor pool = (ThreadPoolExecutor) ((kotlin.Lazy<?>) get(FMTaskExecutor.class, FMTaskExecutor.getInstance(), "sThreadPoolExecutor$delegate")).getValue();
            ThreadPoolExecutor server = (ThreadPoolExecutor) ((HttpServer) get(BackendServer.class, BackendServer.start(), "server")).getExecutor();
            return HttpHelper.INSTANCE.getClient().dispatcher().runningCallsCount() == 0
                    && pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && server.getActiveCount() == 0;
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until done holds, at most 10 s. The clock moves on only while no request is
     * in flight, so that the app's timers (banners, countdowns, timeouts) don't run out while it waits
     * on the backend, however slow the machine.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!done.getAsBoolean() && quiet()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
