/*
 * Exercises the mix API service fetched from Axis against a fresh test backend in each test. Each
 * test seeds the backend's shared MixRoutes.mix state, calls the service, and asserts on what the
 * callbacks received or what the backend recorded. Callbacks collect results into lists or fields,
 * and every test waits on a list size or a done flag before asserting. Several writes and reads of
 * the shared state are synchronized on it. The review-mode test turns the flag off and checks
 * again in a finally block, so later tests do not run restricted.
 */
package com.drarirel.veltania.mix;

import android.content.Intent;
import app.antifraud.AntiFraudWarnDialogItem;
import app.config.AppConfigModel;
import app.privacy.UserProtocolRsp;
import app.response.ResultCallback;
import app.router.Router;
import appcontext.AppContextHolder;

import backend.BackendServer;
import backend.MixRoutes;
import backend.PayTestUser;
import backend.TestBackend;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.mix.api.IMixApiService;
import com.drarirel.veltania.mix.api.feedback.FeedbackItem;
import com.drarirel.veltania.user.tag.UserTagEditActivity;

import banner.AppBannerInfo;

import com.drarirel.veltania.appbase.biz.im.custom.GetLogResp;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import storage.StorageDirs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Through Axis: agreement texts, red-number counters, feedback topics, review mode,
 * ad banners, the anti-fraud warning, page-stay reports and log upload.
 */
@RunWith(RobolectricTestRunner.class)
public class MixApiServiceTest {
    /**
     * Holds the outcome of a protocol fetch. Both success and failure arrive through onError,
     * which sets done last so that a waiter sees data and error already stored.
     */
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
        // Type 2 is seeded in the backend's protocols, so the content must equal that text and the
        // error must be null.
        mix.getUserProtocol(2, user);
        TestBackend.await(() -> user.done);
        assertNull(user.error);
        assertEquals(MixRoutes.mix.protocols.get(2), user.data.getContent());

        Protocol unknown = new Protocol();
        // Type 9 has no entry, so the callback gets null data and a 404 error.
        mix.getUserProtocol(9, unknown);
        TestBackend.await(() -> unknown.done);
        assertNull(unknown.data);
        assertEquals(404, unknown.error.code);
    }

    @Test
    public void redNumberIsReadThenCleared() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000062");
        // The counter key joins the uid and the type with a colon; for example, uid 7 and type 1
        // give "7:1". The write is synchronized on the shared mix object.
        synchronized (MixRoutes.mix) {
            MixRoutes.mix.redNums.put(uid + ":1", 3);
        }
        IMixApiService mix = Axis.Companion.getService(IMixApiService.class);

        List<Integer> counts = new ArrayList<>();
        // The callback is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        mix.getRedNum(1, 0L, n -> {
            counts.add(n);
            return kotlin.Unit.INSTANCE;
        });
        // Each reply appends to counts, so sizes 1 and 2 mark the first and second replies.
        TestBackend.await(() -> counts.size() == 1);
        assertEquals(3, (int) counts.get(0));

        mix.cleanRedNum(1);
        // Clearing is checked on the server: the key must be gone from redNums, read under the
        // same lock as the write.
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
        // After clearing, the count for the same type reads 0.
        assertEquals(0, (int) counts.get(1));
    }

    @Test
    public void feedbackTopicsLoadAndOneIsReported() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000063");
        IMixApiService mix = Axis.Companion.getService(IMixApiService.class);

        List<List<FeedbackItem>> topics = new ArrayList<>();
        // Topics for type 1 arrive as a single list; three are expected, with the second titled No
        // sound.
        mix.getFeedbackList(1, (data, error) -> topics.add(data));
        TestBackend.await(() -> !topics.isEmpty());
        assertEquals(3, topics.get(0).size());
        assertEquals("No sound", topics.get(0).get(1).getTitle());

        // The feedback count is taken before reporting, so the new entry sits at index before and
        // its uid can be checked there.
        int before = MixRoutes.mix.feedbacks.size();
        mix.reportFeedback(1, topics.get(0).get(1).getId(), "call 42");
        TestBackend.await(() -> MixRoutes.mix.feedbacks.size() == before + 1);
        assertEquals(uid, MixRoutes.mix.feedbacks.get(before).get("uid"));
        // Every outcome shows a toast; the server's text when it sends one.
        TestBackend.await(() -> "ok".equals(ShadowToast.getTextOfLatestToast()));

        // A topic the server does not know comes back as its message.
        mix.reportFeedback(1, 99, "");
        // Topic 99 is unknown to the backend, and the toast shows the server's error text.
        TestBackend.await(() -> "no such feedback topic".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reviewModeIsCachedAfterTheCheck() throws Exception {
        TestBackend.start();
        // a new process: no main screen has asked yet
        Axis.Companion.destroyService(IMixApiService.class);
        // A new service instance has not yet checked review mode, so the cached answer is null
        // rather than false.
        IMixApiService mix = Axis.Companion.getService(IMixApiService.class);
        // The backend is told to report review mode before the check runs.
        MixRoutes.mix.examine = true;
        try {
            assertNull(mix.isCurrentVersionIsExamine());
            mix.checkCurrentVersionIsExamine();
            // Null means "not checked yet"; the wait ends when any answer is cached.
            TestBackend.await(() -> mix.isCurrentVersionIsExamine() != null);
            assertEquals(Boolean.TRUE, mix.isCurrentVersionIsExamine());
            // In review the tag editor is the app's own page, not the Flutter one.
            Router.route("/user/userTagEdit");
            // Robolectric records the activity the route started; its component must be
            // UserTagEditActivity.
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(UserTagEditActivity.class.getName(), opened.getComponent().getClassName());
        } finally {
            // Review mode is turned off and checked again even if an assertion failed, and the
            // wait on isRestricted keeps later tests from starting restricted.
            MixRoutes.mix.examine = false;
            mix.checkCurrentVersionIsExamine();
            TestBackend.await(() -> !AppContextHolder.INSTANCE.isRestricted());
        }
    }

    @Test
    public void bannersComeByPlacementAndTheAntiFraudWarningWithThem() throws Exception {
        BackendServer backend = TestBackend.start();
        PayTestUser.login(backend, "13800000064");
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("image", "b.png");
        banner.put("jumpUrl", "/recharge");
        Map<String, Object> warn = new LinkedHashMap<>();
        warn.put("extraText", "Never send money to strangers");
        synchronized (MixRoutes.mix) {
            // Banners are seeded only for placement 1, so placement 0 must come back as an empty
            // list.
            MixRoutes.mix.banners.put(1, new ArrayList<>(List.of(banner)));
            MixRoutes.mix.antiFraudWarn = warn;
        }
        IMixApiService mix = Axis.Companion.getService(IMixApiService.class);

        List<List<AppBannerInfo>> chat = new ArrayList<>();
        List<List<AppBannerInfo>> recommend = new ArrayList<>();
        // Both placements and the warning are requested together, and one condition waits for all
        // three replies.
        mix.getAppAdBannerList(1, list -> { chat.add(list); return kotlin.Unit.INSTANCE; });
        mix.getAppAdBannerList(0, list -> { recommend.add(list); return kotlin.Unit.INSTANCE; });
        List<AntiFraudWarnDialogItem> warnings = new ArrayList<>();
        mix.getAntiFraudWarnDialogData((data, error) -> warnings.add(data));
        TestBackend.await(() -> chat.size() == 1 && recommend.size() == 1 && warnings.size() == 1);

        assertEquals("/recharge", chat.get(0).get(0).jumpUrl);
        assertEquals(0, recommend.get(0).size());
        assertEquals("Never send money to strangers", warnings.get(0).getExtraText());
    }

    @Test
    public void aStayOnAnotherUsersProfileIsReportedOnceADay() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000065");
        long other = PayTestUser.other(backend, "13800000066");
        // The page-stay threshold is set to 1 second in the server config, then fetched with the
        // force flag set.
        backend.store.config.put("threshold_4_page_stay_time", 1);
        AppConfigModel.instance.fetchConfig(true, null);
        IMixApiService mix = Axis.Companion.getService(IMixApiService.class);
        // The wait ends when the service's config shows the threshold of 1.
        TestBackend.await(() -> mix.getAppConfig().getThreshold4GarroRaTime() == 1);
        int before = MixRoutes.mix.pageStays.size();

        // Resuming page 1 on another user's profile starts a stay.
        mix.garroRaReportResume(other, 1);
        // the stay lasts past the 1 s threshold on the wall clock too, which dates the page's opening
        Thread.sleep(1600);
        // One new entry is expected, at index before, naming this user and the target.
        TestBackend.await(() -> MixRoutes.mix.pageStays.size() == before + 1);
        assertEquals(uid, MixRoutes.mix.pageStays.get(before).get("uid"));
        assertEquals(other, MixRoutes.mix.pageStays.get(before).get("target"));

        // The same page of the same user again today: no second report.
        mix.garroRaReportPause(1);
        // Pausing and then resuming the same page of the same user on the same day must not add a
        // report.
        mix.garroRaReportResume(other, 1);
        // This wait's condition is already true on entry.
        TestBackend.await(() -> true);
        // Advancing the main looper 3 seconds, past the 1-second threshold, gives a second report
        // time to arrive if one were sent; the count must still be before + 1.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(before + 1, MixRoutes.mix.pageStays.size());
    }

    @Test
    public void logFilesAreUploadedAndListed() throws Exception {
        BackendServer backend = TestBackend.start();
        PayTestUser.login(backend, "13800000067");
        // As the Application does, with the upload URL of the stand-in started after it.
        File dir = new File(StorageDirs.INSTANCE.getRootDir(org.robolectric.RuntimeEnvironment.getApplication()), "flrt");
        dir.mkdirs();
        Files.write(new File(dir, "app.xlog").toPath(), new byte[]{1, 2, 3});
        IMixApiService mix = Axis.Companion.getService(IMixApiService.class);

        mix.uploadLog();
        // it goes up beside the app's own log, which the Application opened in the same folder
        Supplier<GetLogResp> log = () -> mix.getLogRespList().stream().filter(l -> l.getFileLen() == 3L).findFirst().orElse(null);
        TestBackend.await(() -> log.get() != null);
        // The file id is the URL's last path segment; for example, a URL ending in /abc gives abc.
        // The backend's stored bytes for that id must number three.
        String id = log.get().getFileUrl().substring(log.get().getFileUrl().lastIndexOf('/') + 1);
        assertEquals(3, backend.store.file(id).bytes.length);
    }
}
