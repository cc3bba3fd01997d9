/*
 * Opens other users' profile pages, the blocked-user list and the follows tab the way
 * IUserApiService starts them, against a local test backend. Each test calls a service method from
 * a bare Activity and reads the Intent it started with opened. It asserts or uses the target class
 * and builds that activity from the same Intent. Server state is prepared directly in
 * backend.store or through the service's callbacks. TestBackend.await then polls until the page
 * shows the expected text, rows, dialog or toast. Helpers from UserJobsTest,
 * UserEditAndCheckInTest, Shown and MomentTabTest do the view searches and tappability checks.
 */
package com.drarirel.veltania.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.userprofile2.UserInfoViewModel;

import backend.BackendServer;
import backend.MeTestSession;
import backend.PayTestUser;
import backend.TestBackend;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.message.Shown;
import com.drarirel.veltania.message.chat.ChatActivity;
import com.drarirel.veltania.moment.MomentTabTest;
import com.drarirel.veltania.user.api.IUserApiService;
import com.drarirel.veltania.user.black.BlackUserListActivity;
import com.drarirel.veltania.user.info.UserInfoActivity;
import com.drarirel.veltania.user.relationship.RelationshipActivity;

import userapi.BlackUserListResp;

import com.youth.banner.Banner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import report.ReportReasonDialog;

import static com.drarirel.veltania.recommend.RecommendTabTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Another user's profile page (greeting from it), blocked users (unblocking) and follows and fans
 * (unfollowing), opened the way the user service opens them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfilePageTest {

    /**
     * getNextStartedActivity takes the Intent out of the shadow's queue, so each started activity
     * is read once; a later call sees only newer starts.
     */
    private static Intent opened(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void u1ProfilePageShowsTheOtherUsersName() throws Exception {
        BackendServer backend = TestBackend.start();
        // The other user has posted no moment: the header still shows above the empty list.
        long me = PayTestUser.login(backend, "13800000331");
        long other = PayTestUser.other(backend, "13800000332");
        backend.store.user(me).put("sex", 1);
        backend.store.user(other).put("sex", 2);
        backend.store.user(other).put("username", "Rowan Vale");
        backend.store.user(other).put("height", 170);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        // The service only starts the activity here, so the page is built by hand from the Intent
        // it queued.
        service.toUserInfoActivity(from, other, null);
        Intent intent = opened(from);
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        // The name appearing and the say-hi button having a size together mark the profile as
        // loaded.
        TestBackend.await(() -> UserJobsTest.shows(page.getWindow().getDecorView(), "Rowan Vale")
                && UserJobsTest.sized(page.findViewById(R.id.layoutBtnSayHi)));
        assertTrue(UserJobsTest.sized(page.findViewById(R.id.layoutBtnVideoCall)));
        assertTrue(UserJobsTest.sized(page.findViewById(R.id.ivBtnBack)));
        assertTrue(UserJobsTest.sized(page.findViewById(R.id.ivBtnMenu)));
        assertTrue(UserJobsTest.sized(page.findViewById(R.id.layoutUserRelationship)));
        assertTrue(UserJobsTest.shows(page.findViewById(R.id.layoutItemHeight), page.getString(R.string.user_height)));
        // The greeting goes out from the profile's say-hi button.
        page.findViewById(R.id.layoutBtnSayHi).performClick();
        // hadSayHi turning true shows that the tap reached the greeting call.
        TestBackend.await(() -> service.hadSayHi(other));
        // The words under the profile's Back and More take their tap.
        Shown.tapAt(Shown.withText(page.getWindow().getDecorView(), "Back"));
        // isFinishing right after the tap means the Back tap finishes the page without waiting on
        // the looper.
        assertTrue(page.isFinishing());
    }

    /** A man greets a woman from her profile, which opens the chat; once he leaves it, the profile is still hers. */
    @Test
    public void u11ProfileStaysHersAfterTheChatItsGreetingOpened() throws Exception {
        BackendServer backend = TestBackend.start();
        // MeTestSession logs in with sex value 1, and the other user is given 2, matching the
        // man-greets-woman case named above.
        MeTestSession.login(backend, "Tom Reed", 1);
        long other = PayTestUser.other(backend, "13800000339");
        backend.store.user(other).put("sex", 2);
        backend.store.user(other).put("username", "Mira Stone");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Axis.Companion.getService(IUserApiService.class).toUserInfoActivity(from, other, null);
        Activity page = Robolectric.buildActivity(UserInfoActivity.class, opened(from)).setup().get();
        TestBackend.await(() -> UserJobsTest.shows(page.getWindow().getDecorView(), "(ID:" + other));
        page.findViewById(R.id.layoutBtnSayHi).performClick();
        // peekNextStartedActivity leaves the Intent queued, so opened can take it on the next
        // line.
        TestBackend.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = opened(page);
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        // The chat is left with Back and its controller is closed before the main looper idles, so
        // anything the chat's end posts has run before the profile is checked.
        chat.get().onBackPressed();
        chat.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UserJobsTest.shows(page.getWindow().getDecorView(), "Mira Stone"));
        assertTrue(UserJobsTest.shows(page.getWindow().getDecorView(), "(ID:" + other));
        // The edit button staying hidden shows that the page did not turn into the logged-in
        // user's own profile.
        assertFalse(page.findViewById(R.id.tvBtnEdit).isShown());
    }

    /** Her photos page on by themselves while her profile is in front, and hold still while it is in the background. */
    @Test
    public void u12ProfilePhotosHoldStillWhileThePageIsAway() throws Exception {
        BackendServer backend = TestBackend.start();
        PayTestUser.login(backend, "13800000390");
        long other = PayTestUser.other(backend, "13800000391");
        // Two stored pictures give the banner something to page between.
        backend.store.user(other).put("pictures", new ArrayList<>(List.of(backend.baseUrl() + "/files/p1", backend.baseUrl() + "/files/p2")));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Axis.Companion.getService(IUserApiService.class).toUserInfoActivity(from, other, null);
        ActivityController<UserInfoActivity> page = Robolectric.buildActivity(UserInfoActivity.class, opened(from)).setup();
        TestBackend.await(() -> UserJobsTest.shows(page.get().getWindow().getDecorView(), "(ID:" + other));
        Banner<?, ?> photos = page.get().findViewById(R.id.vBanner);
        TestBackend.await(() -> photos.getRealCount() >= 2 && TestBackend.quiet());
        // While paused, four seconds of main-looper time must leave the current item unchanged;
        // after resume, the item must move on its own.
        page.pause();
        int shown = photos.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(shown, photos.getCurrentItem());
        page.resume();
        TestBackend.await(() -> photos.getCurrentItem() != shown);
    }

    @Test
    public void x4ProfileMenuOpensTheReportSheet() throws Exception {
        BackendServer backend = TestBackend.start();
        // The first login creates the profile's owner, and the second makes a different user
        // current, who then opens that profile.
        long other = PayTestUser.login(backend, "13800000338");
        PayTestUser.login(backend, "13800000337");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Axis.Companion.getService(IUserApiService.class).toUserInfoActivity(from, other, null);
        Activity page = Robolectric.buildActivity(UserInfoActivity.class, opened(from)).setup().get();
        // the page has loaded her profile (its loading layer takes the taps until then)
        TestBackend.await(() -> UserJobsTest.shows(page.getWindow().getDecorView(), "(ID:" + other));

        Shown.tapAt(Shown.withText(page.getWindow().getDecorView(), "More"));
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Remark and Cancel must only be tappable; Report is also clicked through the view that
        // tappable returns.
        MomentTabTest.tappable(findText(menu, "Remark"));
        MomentTabTest.tappable(findText(menu, "Cancel"));
        MomentTabTest.tappable(findText(menu, "Report")).performClick();
        // The report sheet counts as open once the latest dialog is a ReportReasonDialog whose
        // list has 3 rows.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof ReportReasonDialog
                && ((ReportReasonDialog) ShadowDialog.getLatestDialog()).binding.rvList.getChildCount() == 3);
    }

    @Test
    public void u6BlockedUserIsListed() throws Exception {
        BackendServer backend = TestBackend.start();
        PayTestUser.login(backend, "13800000333");
        long other = PayTestUser.other(backend, "13800000334");
        backend.store.user(other).put("username", "Ivo Blackwood");
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        Object[] done = {null};
        // The callback stores an error in preference to the blacked flag, so TRUE means the server
        // accepted the block.
        service.blackUser(other, "test", 1, (blacked, code, msg, error) -> done[0] = error != null ? error : blacked);
        TestBackend.await(() -> done[0] != null);
        assertEquals(Boolean.TRUE, done[0]);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Her profile, opened again, knows of the block: its menu offers Unblock.
        service.toUserInfoActivity(from, other, null);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, opened(from)).setup().get();
        // The menu is opened only after the profile's view model holds a user status, so it is
        // built with the block already known.
        TestBackend.await(() -> new ViewModelProvider(profile).get(UserInfoViewModel.class).getUserStatus().getValue() != null);
        profile.findViewById(R.id.ivBtnMenu).performClick();
        MomentTabTest.tappable(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Unblock"));

        service.toBlackUserList(from);
        Intent intent = opened(from);
        assertEquals(BlackUserListActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(BlackUserListActivity.class, intent).setup().get();
        TestBackend.await(() -> UserJobsTest.shows(page.getWindow().getDecorView(), "Ivo Blackwood"));
        RecyclerView list = page.findViewById(R.id.rv);
        TestBackend.await(() -> UserJobsTest.showsRows(list));
        // Row 0 is the only blocked user, and its unblock control must be visible and sized.
        View unblock = list.getChildAt(0).findViewById(R.id.tvBtnCancelBlack);
        assertTrue(UserJobsTest.sized(unblock));
        // The toast count from before the tap lets the await below notice a new toast rather than
        // an earlier one.
        int toasts = ShadowToast.shownToastCount();
        unblock.performClick();
        confirm("Unblock");
        // The page tells the user once the server has answered.
        TestBackend.await(() -> ShadowToast.shownToastCount() > toasts);
        Object[] left = {null};
        // Page 1 of the blocked list is read back from the server; an empty list confirms that the
        // unblock was stored.
        service.getBlackedUserList(1, (page1, resp, error) -> left[0] = resp);
        TestBackend.await(() -> left[0] != null);
        assertTrue(((BlackUserListResp) left[0]).getList().isEmpty());
    }

    /** Taps the button showing text on the dialog that just opened. */
    private static void confirm(String text) {
        // Idling first lets the dialog opened by the previous tap show and lay out before its
        // button is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        View button = UserEditAndCheckInTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertTrue(UserJobsTest.sized(button));
        button.performClick();
    }

    @Test
    public void u7FollowedUserIsInTheFollowsTabAndUnfollowed() throws Exception {
        BackendServer backend = TestBackend.start();
        PayTestUser.login(backend, "13800000335");
        long other = PayTestUser.other(backend, "13800000336");
        backend.store.user(other).put("username", "Nia Follow");
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        Object[] info = {null};
        service.getUserInfoById(other, "test", (data, error) -> info[0] = data);
        TestBackend.await(() -> info[0] != null);
        Object[] done = {null};
        // Following the other user through the service creates the entry that the follows tab
        // lists.
        service.updateRelationship((com.drarirel.veltania.appbase.biz.user.pojo.UserInfo) info[0], true,
                (data1, data2, error) -> done[0] = error != null ? error : "done");
        TestBackend.await(() -> done[0] != null);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The page is opened with index 0, and the followed user must then appear on it.
        service.toRelationshipActivity(from, 0);
        Intent intent = opened(from);
        assertEquals(RelationshipActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(RelationshipActivity.class, intent).setup().get();
        TestBackend.await(() -> UserJobsTest.shows(page.getWindow().getDecorView(), "Nia Follow"));
        View row = UserEditAndCheckInTest.find(page.getWindow().getDecorView(), "Nia Follow");
        // Climbs from the name's TextView to the view whose parent is the RecyclerView, which is
        // the row itself.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        View shownRow = row;
        TestBackend.await(() -> UserJobsTest.showsRows((RecyclerView) shownRow.getParent()));
        // The text "Following" sits inside the control, so its parent is the view that is checked
        // and clicked.
        View follow = (View) UserEditAndCheckInTest.find(shownRow, "Following").getParent();
        assertTrue(UserJobsTest.sized(follow));
        follow.performClick();
        confirm("Confirm");
        // The toast text "Unfollowed" marks the server's answer to the unfollow.
        TestBackend.await(() -> "Unfollowed".equals(ShadowToast.getTextOfLatestToast()));
        // the control reads Follow again
        TestBackend.await(() -> UserJobsTest.sized(UserEditAndCheckInTest.find(follow, "Follow")));
    }
}
