/*
 * Checks the me module's service against a test backend started fresh in each test, with a user
 * logged in through MeTestSession first. Some tests take the service from Axis and others
 * construct MeApiService directly. Each asynchronous call reports to a callback that stores what
 * it receives in an AtomicReference, and TestBackend.await polls until that reference is set. The
 * test then asserts on the stored answer or on what the backend recorded. The checks cover the
 * tab's fragment name, feedback, the free invite switch with its cache, the auth check and the
 * cached greeting voice file.
 */
package com.drarirel.veltania.me.service;

import app.response.ResultCallback;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.me.api.IMeApiService;
import com.drarirel.veltania.me.api.pojo.CheckUserAuthResp;
import com.drarirel.veltania.me.api.pojo.FreeIxlaRioSwitchResponse;
import com.drarirel.veltania.me.home.MeFragment;
import com.dorrolia.core.axis.Axis;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The me module's service as the other modules reach it through Axis. */
@RunWith(RobolectricTestRunner.class)
public class MeApiServiceTest {
    /**
     * Keeps the arguments of onError, the only callback method overridden here, as a {data, error}
     * pair. The tests read index 0 as the answer and index 1 as the error. A non-null value means
     * the call has finished.
     */
    private static final class Result<T> implements ResultCallback<T> {
        final AtomicReference<Object[]> value = new AtomicReference<>();

        @Override
        public void onError(T data, HttpErrorRsp error) {
            // Each call stores a new array, so a later callback replaces the whole pair, not half
            // of it.
            value.set(new Object[]{data, error});
        }
    }

    @Test
    public void serviceNamesTheMeTabAndSendsFeedback() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = MeTestSession.login(backend, "Ann", 2);
        // Taken from Axis, so this test checks the implementation the other modules actually get.
        IMeApiService service = Axis.getService(IMeApiService.class);
        assertEquals(MeFragment.class.getName(), service.meFragmentName());

        AtomicReference<Boolean> sent = new AtomicReference<>();
        // The callback is a Kotlin function type, so the lambda must return Unit.INSTANCE; sent
        // stays null until the callback has run.
        service.feedback("The call dropped", "13800000000", null, 0, ok -> {
            sent.set(ok);
            return Unit.INSTANCE;
        });
        TestBackend.await(() -> sent.get() != null);
        assertTrue(sent.get());
        // Reads back the first feedback entry the backend stored for this uid, checking that both
        // fields reached the server unchanged.
        assertEquals("The call dropped", MeTestSession.feedback(backend, uid).get(0).get("content"));
        assertEquals("13800000000", MeTestSession.feedback(backend, uid).get(0).get("contact_info"));

        AtomicReference<Boolean> refused = new AtomicReference<>();
        // A whitespace-only content with an empty contact must make the callback report false.
        service.feedback(" ", "", null, 0, ok -> {
            refused.set(ok);
            return Unit.INSTANCE;
        });
        TestBackend.await(() -> refused.get() != null);
        assertFalse(refused.get());
    }

    @Test
    public void freeInviteCallSwitchIsReadSetAndCached() throws Exception {
        BackendServer backend = TestBackend.start();
        MeTestSession.login(backend, "Bea", 2);
        IMeApiService service = new MeApiService();

        Result<FreeIxlaRioSwitchResponse> first = new Result<>();
        // The first argument is true here and for the fresh read, and false for the cached read
        // further down.
        service.getFreeIxlaRioSwitch(true, first);
        TestBackend.await(() -> first.value.get() != null);
        FreeIxlaRioSwitchResponse initial = (FreeIxlaRioSwitchResponse) first.value.get()[0];
        assertEquals(1, initial.getStatus());

        Result<Boolean> set = new Result<>();
        service.setFreeIxlaRioSwitchStatus(0, set);
        TestBackend.await(() -> set.value.get() != null);
        // The set call's answer is Boolean.TRUE in the data slot, with no separate success method
        // involved.
        assertEquals(Boolean.TRUE, set.value.get()[0]);

        // The cached answer follows the change without asking again; a fresh read agrees.
        Result<FreeIxlaRioSwitchResponse> cached = new Result<>();
        // There is no await before the assert, so with false the answer must be delivered before
        // getFreeIxlaRioSwitch returns, already showing the status set to 0.
        service.getFreeIxlaRioSwitch(false, cached);
        assertEquals(0, ((FreeIxlaRioSwitchResponse) cached.value.get()[0]).getStatus());
        Result<FreeIxlaRioSwitchResponse> fresh = new Result<>();
        service.getFreeIxlaRioSwitch(true, fresh);
        TestBackend.await(() -> fresh.value.get() != null);
        assertEquals(0, ((FreeIxlaRioSwitchResponse) fresh.value.get()[0]).getStatus());
    }

    @Test
    public void userAuthCheckNamesTheMissingVerification() throws Exception {
        BackendServer backend = TestBackend.start();
        MeTestSession.login(backend, "Cai", 1);
        IMeApiService service = new MeApiService();

        Result<CheckUserAuthResp> withdraw = new Result<>();
        // This session logs in with 1 as the last argument, where the switch test uses 2.
        service.checkUserAuth(CheckUserAuthResp.AUTH_TYPE_POINTS_WITHDRAW, withdraw);
        TestBackend.await(() -> withdraw.value.get() != null);
        // The response itself carries the code 10005, while the error slot stays null, so the call
        // is treated as answered rather than failed.
        assertEquals(10005, ((CheckUserAuthResp) withdraw.value.get()[0]).getCode());
        assertNull(withdraw.value.get()[1]);
    }

    @Test
    public void greetingVoiceIsDownloadedOnceThenServedFromTheCache() throws Exception {
        BackendServer backend = TestBackend.start();
        // The file loader as the application sets it up at start.
        long uid = MeTestSession.login(backend, "Gus", 1);
        // Arbitrary bytes uploaded as the greeting; the local file must match them byte for byte.
        byte[] voice = {35, 33, 65, 77, 82, 10, 1, 2};
        String url = MeTestSession.putFile(backend, uid, "hi.amr", "audio/amr", voice);
        IMeApiService service = Axis.getService(IMeApiService.class);

        AtomicReference<String> path = new AtomicReference<>();
        service.loadGreetingFilePath(url, p -> {
            path.set(p);
            return Unit.INSTANCE;
        });
        TestBackend.await(() -> path.get() != null);
        // The path handed back names a local file holding exactly the uploaded content.
        assertArrayEquals(voice, Files.readAllBytes(new File(path.get()).toPath()));

        // the second time no download is needed: the answer comes at once
        AtomicReference<String> cached = new AtomicReference<>();
        service.loadGreetingFilePath(url, p -> {
            cached.set(p);
            return Unit.INSTANCE;
        });
        // No await here, so the second call must answer synchronously with the same path as the
        // download.
        assertEquals(path.get(), cached.get());

        AtomicReference<Object[]> missing = new AtomicReference<>();
        // A URL under the backend with no file behind it.
        service.loadGreetingFilePath(backend.baseUrl() + "/files/none", p -> {
            // The path is wrapped in an array so that a null path still sets missing and ends the
            // await.
            missing.set(new Object[]{p});
            return Unit.INSTANCE;
        });
        TestBackend.await(() -> missing.get() != null);
        assertNull(missing.get()[0]);
    }
}
