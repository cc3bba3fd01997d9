/*
 * Exercises the user service obtained from Axis against a local test backend. Each test logs in a
 * fresh phone number, creates a second user and calls the service's asynchronous methods. It then
 * polls with TestBackend.await until a callback has filled a one-element array. The into helper
 * writes the error when there is one and the data otherwise, so each assertion tells success from
 * refusal by the type of what landed in the array. setUp starts a backend before every test, and
 * every test uses its own pair of numbers.
 */
package com.drarirel.veltania.user;

import app.response.ResultCallback;

import backend.BackendServer;

import cn.com.dranelix.network.respon.HttpErrorRsp;
import backend.PayTestUser;
import backend.TestBackend;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.user.api.IUserApiService;
import com.drarirel.veltania.user.api.pojo.GetFollowersAndFansResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The user service as other parts reach it, through Axis, against the backend stand-in;
 * A greeting sent through the server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserApiServiceTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    /**
     * Adapts a one-element array to a ResultCallback: a non-null error is stored in preference to
     * the data. A call that answers with null data and no error leaves the slot null, so the
     * caller's await condition stays false.
     */
    static <T> ResultCallback<T> into(Object[] box) {
        return (data, error) -> box[0] = error != null ? error : data;
    }

    @Test
    public void u12ProfileFetchedThroughAxisCanBeFollowed() throws Exception {
        // The logged-in user is the one whose follow count is read at the end; the other user's
        // uid is the target of every call.
        PayTestUser.login(backend, "13800000311");
        long other = PayTestUser.other(backend, "13800000312");
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        assertNotNull(service);

        Object[] info = {null};
        service.getUserInfoById(other, "test", into(info));
        TestBackend.await(() -> info[0] != null);
        assertTrue(String.valueOf(info[0]), info[0] instanceof UserInfo);
        UserInfo user = (UserInfo) info[0];
        assertEquals(other, user.getUid());

        Object[] relation = {null};
        // This callback has three arguments and reports only completion, so success is folded into
        // the string "done" to tell it apart from an error object.
        service.updateRelationship(user, true, (data1, data2, error) -> relation[0] = error != null ? error : "done");
        TestBackend.await(() -> relation[0] != null);
        assertEquals("done", relation[0]);

        Object[] counts = {null};
        service.getFollowsFansNum(into(counts));
        TestBackend.await(() -> counts[0] != null);
        // A count of exactly 1 holds because the logged-in user is new and has followed only the
        // other user above.
        assertEquals(1, ((GetFollowersAndFansResp) counts[0]).getFollowNum());
    }

    @Test
    public void u11GreetingThroughTheServerOpensPrivateChat() throws Exception {
        PayTestUser.login(backend, "13800000313");
        long other = PayTestUser.other(backend, "13800000314");
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        // A fresh pair starts with no greeting recorded, so the later true reading can only come
        // from sayHiByServer.
        assertFalse(service.hadSayHi(other));

        Object[] sent = {null};
        service.sayHiByServer(other, 0, false, into(sent));
        TestBackend.await(() -> sent[0] != null);
        assertEquals(Boolean.TRUE, sent[0]);
        assertTrue(service.hadSayHi(other));

        Object[] info = {null};
        service.getUserInfoById(other, "test", into(info));
        TestBackend.await(() -> info[0] != null);
        // The profile fetched again after the greeting must report that a private chat is now
        // possible.
        assertTrue(((UserInfo) info[0]).getCanPrivateChat());
    }

    @Test
    public void u11GreetingThatTheServerRefusesIsNotSent() throws Exception {
        PayTestUser.login(backend, "13800000315");
        // Both new users are of the same sex, which the server answers with "N".
        long other = PayTestUser.other(backend, "13800000316");
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        Object[] result = {null};
        service.trySayHi(other, "im" + other, "test", into(result));
        TestBackend.await(() -> result[0] != null);
        // The refusal must arrive as an HttpErrorRsp with code 403; a data value here would fail
        // the cast instead.
        assertEquals(403, ((HttpErrorRsp) result[0]).code);
        // the reason, as the chat's toast shows it, not "ok"
        assertEquals("Not available between users of the same sex", ((HttpErrorRsp) result[0]).message);
        // A greeting the server refused must not be recorded locally either.
        assertFalse(service.hadSayHi(other));
    }
}
