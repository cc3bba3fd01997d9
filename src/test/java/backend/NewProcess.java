package backend;

import app.call3.CallRuntime;
import app.floatwindow.FloatWindowManager;

import com.dorrolia.core.axis.ServiceCenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host's part before each test's Application is created: the tests of a run share one JVM, and a
 * new process would hold none of what an earlier test left in the app's process-wide registries (its
 * services, event subscribers, session, floating windows and call state). The server the app's build
 * names is set before the Application starts, as in a real build.
 */
public final class NewProcess implements TestEnvironmentLifecyclePlugin {
    private static boolean earlierApp;

    @Override
    public void onSetupApplicationState() {
        try {
            Field services = ServiceCenter.class.getDeclaredField("mCenter");
            services.setAccessible(true);
            for (Class<?> type : new ArrayList<>(((Map<Class<?>, Object>) services.get(null)).keySet())) {
                try {
                    ServiceCenter.Companion.removeAxisPoint(type);
                } catch (RuntimeException ignored) {
                    // a service that can't stop cleanly is dropped all the same
                }
            }
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // The app's build names its server before the Application starts.
            BackendServer.start();
            // No session of an earlier test's app and no push registration in flight (a new install).
            if (earlierApp) {
                TestBackend.signOut();
                TestBackend.forgetPushDevice();
                // nor the floating windows (server dialogs, call cards) of its screens
                FloatWindowManager.INSTANCE.removeAll();
                Field container = FloatWindowManager.class.getDeclaredField("cachedContainer");
                container.setAccessible(true);
                container.set(FloatWindowManager.INSTANCE, null);
            }
            earlierApp = true;
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        CallRuntime.imId = null;
        CallRuntime.callParam = null;
        CallRuntime.receiveCallInviteTime = 0;
        CallRuntime.callFloat = CallRuntime.callInvite = CallRuntime.inCallPage = false;
        CallRuntime.creatingCallParam = CallRuntime.fastCallPairing = CallRuntime.waitingDrataNex = false;
    }
}
