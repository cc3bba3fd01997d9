package com.drarirel.veltania;

import android.app.Activity;
import android.os.Looper;


import app.heartbeat.HeartBeatManager;

import backend.BackendServer;
import backend.TestBackend;

import com.drarirel.veltania.appbase.biz.login.protocol.ServerLoginResp;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The heartbeat tells the server that the logged-in user has the app in the foreground. */
@RunWith(RobolectricTestRunner.class)
public class HeartBeatTest {

    @Test
    public void beatMarksTheUserOnline() throws Exception {
        BackendServer backend = TestBackend.start();
        ServerLoginResp login = Accounts.smsLogin(backend, "13900000008");
        Map<String, Object> user = backend.store.user(login.getUserInfo().getUid());
        user.put("online", 0);
        // Robolectric starts no content providers; the manifest's lifecycle provider is started by hand.
        TestBackend.startProcessLifecycle();
        Robolectric.buildActivity(Activity.class).setup();

        HeartBeatManager heartBeat = new HeartBeatManager(RuntimeEnvironment.getApplication());
        heartBeat.runNow();
        TestBackend.await(() -> user.containsKey("heartbeatTime"));
        assertEquals(1, user.get("online"));
        heartBeat.release();
    }

    /** A beat that finds no session sends nothing; the next beat after login still goes out. */
    @Test
    public void aBeatBeforeLoginLeavesTheNextBeatToGoOut() throws Exception {
        BackendServer backend = TestBackend.start();
        TestBackend.startProcessLifecycle();
        Robolectric.buildActivity(Activity.class).setup();
        HeartBeatManager heartBeat = new HeartBeatManager(RuntimeEnvironment.getApplication());
        heartBeat.runNow();

        ServerLoginResp login = Accounts.smsLogin(backend, "13900000009");
        Map<String, Object> user = backend.store.user(login.getUserInfo().getUid());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        TestBackend.await(() -> user.containsKey("heartbeatTime"));
        heartBeat.release();
    }
}
