package com.drarirel.veltania;

import android.app.Application;
import android.content.Context;

import app.im.ImClient;
import app.im.ImService;

import backend.TestBackend;

import cn.jpush.android.service.PushServer;

import com.drarirel.veltania.im.IMService;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.junit.Assert.assertTrue;

/**
 * A new app process. The manifest's Application, made here on a fresh install (the
 * process-wide services of earlier tests set aside), hands IM to the app's IM service and
 * registers the device with JPush.
 */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void onCreateStartsImAndPush() throws Exception {
        TestBackend.forgetPushDevice();
        ImClient.INSTANCE.setImService((ImService) Proxy.newProxyInstance(ImService.class.getClassLoader(),
                new Class<?>[]{ImService.class}, (proxy, method, args) -> null));
        MainApplication app = new MainApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));

        app.onCreate();

        assertTrue(ImClient.mImService instanceof IMService);
        TestBackend.await(() -> PushServer.registrationId() != null);
    }
}
