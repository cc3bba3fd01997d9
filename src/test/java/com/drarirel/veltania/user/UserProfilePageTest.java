package com.drarirel.veltania.user;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;
import backend.PayTestUser;
import backend.TestBackend;

import app.moment.request.MomentPublishRequest;

import cn.com.dranelix.network.HttpMaster;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.user.api.IUserApiService;
import com.drarirel.veltania.user.black.BlackUserListActivity;
import com.drarirel.veltania.user.info.UserInfoActivity;
import com.drarirel.veltania.user.relationship.RelationshipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * U1 (another user's profile page), U6 (blocked users, unblocked from the list) and U7 (follows and fans), opened the way the user service opens
 * them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfilePageTest {

    private static Intent opened(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void u1ProfilePageShowsTheOtherUsersName() throws Exception {
        BackendServer backend = TestBackend.start();
        // The other user has posted a moment: with no moments the list shows its empty view in place of the header.
        long other = PayTestUser.login(backend, "13800000332");
        backend.store.user(other).put("username", "Rowan Vale");
        Object[] posted = {null};
        HttpMaster.INSTANCE.request(new MomentPublishRequest("Out for a walk", null, null, null), Accounts.callback(posted));
        TestBackend.await(() -> posted[0] != null);
        PayTestUser.login(backend, "13800000331");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Axis.Companion.getService(IUserApiService.class).toUserInfoActivity(from, other, null);
        Intent intent = opened(from);
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        TestBackend.await(() -> UserJobsTest.shows(page.getWindow().getDecorView(), "Rowan Vale")
                && UserJobsTest.shows(page.getWindow().getDecorView(), "Moments (1)"));
    }

    @Test
    public void u6BlockedUserIsListed() throws Exception {
        BackendServer backend = TestBackend.start();
        PayTestUser.login(backend, "13800000333");
        long other = PayTestUser.other(backend, "13800000334");
        backend.store.user(other).put("username", "Ivo Blackwood");
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        Object[] done = {null};
        service.blackUser(other, "test", 1, (blacked, code, msg, error) -> done[0] = error != null ? error : blacked);
        TestBackend.await(() -> done[0] != null);
        assertEquals(Boolean.TRUE, done[0]);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        service.toBlackUserList(from);
        Intent intent = opened(from);
        assertEquals(BlackUserListActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(BlackUserListActivity.class, intent).setup().get();
        TestBackend.await(() -> UserJobsTest.shows(page.getWindow().getDecorView(), "Ivo Blackwood"));

        // Unblocking from the list, confirmed in its dialog, takes the row away.
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.rv);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvBtnCancelBlack).performClick();
        ((app.dialog2.CommonDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).binding.tvPositiveButton.performClick();
        TestBackend.await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void u7FollowedUserIsInTheFollowsTab() throws Exception {
        BackendServer backend = TestBackend.start();
        PayTestUser.login(backend, "13800000335");
        long other = PayTestUser.other(backend, "13800000336");
        backend.store.user(other).put("username", "Nia Follow");
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        Object[] info = {null};
        service.getUserInfoById(other, "test", (data, error) -> info[0] = data);
        TestBackend.await(() -> info[0] != null);
        Object[] done = {null};
        service.updateRelationship((com.drarirel.veltania.appbase.biz.user.pojo.UserInfo) info[0], true,
                (data1, data2, error) -> done[0] = error != null ? error : "done");
        TestBackend.await(() -> done[0] != null);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        service.toRelationshipActivity(from, 0);
        Intent intent = opened(from);
        assertEquals(RelationshipActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(RelationshipActivity.class, intent).setup().get();
        TestBackend.await(() -> UserJobsTest.shows(page.getWindow().getDecorView(), "Nia Follow"));
    }
}
