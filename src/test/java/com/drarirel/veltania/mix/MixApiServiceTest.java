package com.drarirel.veltania.mix;

import app.privacy.UserProtocolRsp;
import app.response.ResultCallback;

import backend.BackendServer;
import backend.MixRoutes;
import backend.PayTestUser;
import backend.TestBackend;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.mix.api.IMixApiService;
import com.drarirel.veltania.mix.api.feedback.FeedbackItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** X13 through Axis: agreement texts (X12), red-number counters (X9), feedback topics (X7) and review mode (X5). */
@RunWith(RobolectricTestRunner.class)
public class MixApiServiceTest {
    private static final class Protocol implements ResultCallback<UserProtocolRsp> {
        boolean done;
        UserProtocolRsp data;
        HttpErrorRsp error;

        @Override
        public void onError(UserProtocolRsp data, HttpErrorRsp error) {
            this.data = data;
            this.error = error;
            done = true;
        }
    }

    @Test
    public void agreementTextComesByTypeAndAnUnknownTypeIsAnError() throws Exception {
        BackendServer backend = TestBackend.start();
        PayTestUser.login(backend, "13800000061");
        IMixApiService mix = Axis.Companion.getService(IMixApiService.class);

        Protocol user = new Protocol();
        mix.getUserProtocol(2, user);
        TestBackend.await(() -> user.done);
        assertNull(user.error);
        assertEquals(MixRoutes.mix.protocols.get(2), user.data.getContent());

        Protocol unknown = new Protocol();
        mix.getUserProtocol(9, unknown);
        TestBackend.await(() -> unknown.done);
        assertNull(unknown.data);
        assertEquals(404, unknown.error.code);
    }

    @Test
    public void redNumberIsReadThenCleared() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000062");
        synchronized (MixRoutes.mix) {
            MixRoutes.mix.redNums.put(uid + ":1", 3);
        }
        IMixApiService mix = Axis.Companion.getService(IMixApiService.class);

        List<Integer> counts = new ArrayList<>();
        mix.getRedNum(1, 0L, n -> {
            counts.add(n);
            return kotlin.Unit.INSTANCE;
        });
        TestBackend.await(() -> counts.size() == 1);
        assertEquals(3, (int) counts.get(0));

        mix.cleanRedNum(1);
        TestBackend.await(() -> {
            synchronized (MixRoutes.mix) {
                return !MixRoutes.mix.redNums.containsKey(uid + ":1");
            }
        });
        mix.getRedNum(1, 0L, n -> {
            counts.add(n);
            return kotlin.Unit.INSTANCE;
        });
        TestBackend.await(() -> counts.size() == 2);
        assertEquals(0, (int) counts.get(1));
    }

    @Test
    public void feedbackTopicsLoadAndOneIsReported() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000063");
        IMixApiService mix = Axis.Companion.getService(IMixApiService.class);

        List<List<FeedbackItem>> topics = new ArrayList<>();
        mix.getFeedbackList(1, (data, error) -> topics.add(data));
        TestBackend.await(() -> !topics.isEmpty());
        assertEquals(3, topics.get(0).size());
        assertEquals("No sound", topics.get(0).get(1).getTitle());

        int before = MixRoutes.mix.feedbacks.size();
        mix.reportFeedback(1, topics.get(0).get(1).getId(), "call 42");
        TestBackend.await(() -> MixRoutes.mix.feedbacks.size() == before + 1);
        assertEquals(uid, MixRoutes.mix.feedbacks.get(before).get("uid"));
        // Every outcome shows a toast; the server's text when it sends one.
        TestBackend.await(() -> "ok".equals(ShadowToast.getTextOfLatestToast()));

        // A topic the server does not know comes back as its message.
        mix.reportFeedback(1, 99, "");
        TestBackend.await(() -> "no such feedback topic".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reviewModeIsCachedAfterTheCheck() throws Exception {
        TestBackend.start();
        IMixApiService mix = Axis.Companion.getService(IMixApiService.class);
        MixRoutes.mix.examine = true;
        try {
            assertNull(mix.isCurrentVersionIsExamine());
            mix.checkCurrentVersionIsExamine();
            TestBackend.await(() -> mix.isCurrentVersionIsExamine() != null);
            assertEquals(Boolean.TRUE, mix.isCurrentVersionIsExamine());
        } finally {
            MixRoutes.mix.examine = false;
        }
    }
}
