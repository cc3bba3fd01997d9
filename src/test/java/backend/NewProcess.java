package backend;

import app.call3.CallRuntime;
import app.floatwindow.FloatWindowManager;
import app.http.HttpHelper;
import app.login.SmsCooldownManager;
import app.upgrade2.UpgradeModel;
import app.usermenu.UserMenuConfigManager;

import androidx.arch.core.internal.FastSafeIterableMap;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dorrolia.baseutil.event.kvo.KvoModel;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.ServiceCenter;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import floatwindow.DelegatingFloatListener;
import floatwindow.FloatWindowListener;
import floatwindow.PermissionFloatWindow;

import lannevio.LanneVioManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import xlog.XLogManager;

import static backend.TestBackend.get;
import static backend.TestBackend.set;

/**
 * The host's part before each test's Application is created: the tests of a run share one JVM, and a
 * new process would hold none of what an earlier test left in the app's process-wide registries (its
 * services, event subscribers, session, floating windows, message banner and its window keeper, call
 * state, process lifecycle, IM observers, open log, WeChat's kept request, main tab, loaded user configs
 * and menu list, file provider roots), nor get the answers of its requests. The server the app's build
 * names is set before the Application starts, as in a real build.
 */
public final class NewProcess implements TestEnvironmentLifecyclePlugin {
    private static boolean earlierApp;

    @Override
    public void onSetupApplicationState() {
        try {
            for (Class<?> type : new ArrayList<>(((Map<Class<?>, Object>) get(ServiceCenter.class, null, "mCenter")).keySet())) {
                try {
                    ServiceCenter.Companion.removeAxisPoint(type);
                } catch (RuntimeException ignored) {
                    // a service that can't stop cleanly is dropped all the same
                }
            }
            set(EventBus.class, null, "defaultInstance", null);
            // The upgrade model subscribes when its class loads, as it did in the earlier test's process.
            if (!EventBus.getDefault().isRegistered(UpgradeModel.INSTANCE)) {
                EventBus.getDefault().register(UpgradeModel.INSTANCE);
            }
            set(UpgradeModel.class, null, "cachedShowInfo", null);
            set(UpgradeModel.class, null, "pendingSavePath", null);
            // The manifest's lifecycle provider has made the process lifecycle before the Application
            // starts: created, with no activity counted and no observer of an earlier app.
            Object owner = ProcessLifecycleOwner.get();
            set(ProcessLifecycleOwner.class, owner, "mStartedCounter", 0);
            set(ProcessLifecycleOwner.class, owner, "mResumedCounter", 0);
            set(ProcessLifecycleOwner.class, owner, "mPauseSent", true);
            set(ProcessLifecycleOwner.class, owner, "mStopSent", true);
            Object registry = get(ProcessLifecycleOwner.class, owner, "mRegistry");
            set(LifecycleRegistry.class, registry, "mObserverMap", new FastSafeIterableMap<>());
            set(LifecycleRegistry.class, registry, "mState", Lifecycle.State.CREATED);
            // The app's build names its server before the Application starts.
            BackendServer.start();
            // No session of an earlier test's app and no push registration in flight (a new install).
            if (earlierApp) {
                TestBackend.signOut();
                TestBackend.forgetPushDevice();
                // nor the floating windows (server dialogs, call cards) of its screens
                FloatWindowManager.INSTANCE.removeAll();
                set(FloatWindowManager.class, FloatWindowManager.INSTANCE, "cachedContainer", null);
                // nor its message banner, nor the banner's window keeper, made on its context (the keeper is
                // final, so what it hands to is a window on this test's app, made when used)
                set(LanneVioManager.class, null, "currentLayout", null);
                ((DelegatingFloatListener) get(LanneVioManager.class, null, "dismissQueue")).delegate = (FloatWindowListener) Proxy.newProxyInstance(
                        FloatWindowListener.class.getClassLoader(), new Class<?>[] {FloatWindowListener.class},
                        (proxy, method, args) -> method.invoke(new PermissionFloatWindow(RuntimeEnvironment.getApplication()), args));
                // nor the menu list it loaded (the manager subscribes when its class loads)
                if (!EventBus.getDefault().isRegistered(UserMenuConfigManager.INSTANCE)) {
                    EventBus.getDefault().register(UserMenuConfigManager.INSTANCE);
                }
                UserMenuConfigManager.getMenuData().onDestroy();
                set(KvoModel.class, UserMenuConfigManager.getMenuData(), "kvoObservers", null);
                UserMenuConfigManager.setLoading(false);
                UserMenuConfigManager.setLastFetchTime(0);
                // nor the file provider's roots, in its own (since deleted) directories
                set(FileProvider.class, null, "sCache", new HashMap<>());
                // nor the IM client's observers and open chat of its screens
                Class<?> nim = Class.forName("com.netease.nimlib.sdk.NimSession");
                synchronized (nim) {
                    ((Map<?, ?>) get(nim, null, "observers")).clear();
                }
                set(nim, null, "chattingAccount", null);
                // nor the flag its phone login page holds while it exists (WeChat answers are left to it)
                SmsCooldownManager.setFlag(false);
                // nor its log, opened in its own (since deleted) files directory
                XLogManager.INSTANCE.close();
                XLogManager.opened = false;
                com.tencent.mars.xlog.Log.setLogImp(null);
                FMLog.INSTANCE.setDelegate(null);
                // Its requests end with it: cancelled, and once its threads are done (seen twice, so that
                // no task just taken from the queue is missed), what they posted to the main thread goes
                // with the looper's queue before this Application starts.
                HttpHelper.INSTANCE.getClient().dispatcher().cancelAll();
                long deadline = System.currentTimeMillis() + 5_000;
                for (int quiet = 0; quiet < 2 && System.currentTimeMillis() < deadline; ) {
                    Thread.sleep(2);
                    quiet = TestBackend.quiet() ? quiet + 1 : 0;
                }
            }
            earlierApp = true;
        } catch (ReflectiveOperationException | java.io.IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // WeChat as newly installed on the phone, holding no request of an earlier test's app.
        WXAPIFactory.setInstalled(true);
        CallRuntime.imId = null;
        CallRuntime.callParam = null;
        CallRuntime.receiveCallInviteTime = 0;
        CallRuntime.callFloat = CallRuntime.callInvite = CallRuntime.inCallPage = false;
        CallRuntime.creatingCallParam = CallRuntime.fastCallPairing = CallRuntime.waitingDrataNex = false;
        // nor the main tab its main screen showed, nor its activities (a main screen left open made the
        // splash bring that one forward instead of starting one)
        config.ChannelHolder.setCurrentChannel(null);
        app.activity.ActivityStackManager.activityStack.clear();
        app.activity.ActivityStackManager.currentRef = null;
        // nor the user configs it had loaded
        app.userconfig.UserConfigModel.instance.clearConfigs();
        app.userconfig.UserConfigModel.hideBusyCallCache = app.userconfig.UserConfigModel.personalizedCache = null;
    }
}
