package com.drarirel.veltania.me.invite;

import android.widget.TextView;

import backend.BackendServer;
import backend.MeTestSession;
import backend.PayTestUser;
import backend.TestBackend;

import com.drarirel.veltania.me.R;
import com.drarirel.veltania.message.Shown;
import com.drarirel.veltania.me.invite.info.InviteInfoActivity;

import com.drarirel.veltania.me.invite.share.InviteShareActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotEquals;

/** The invite programme page shows the user's own invite code, invited count and earnings; its rules open from their word. */
@RunWith(RobolectricTestRunner.class)
public class InviteInfoActivityTest {
    @Test
    public void ownInviteCodeAndInvitedCountAreShown() throws Exception {
        BackendServer backend = TestBackend.start();
        long invitee = PayTestUser.other(backend, "13900000358");
        long uid = MeTestSession.login(backend, "Quin", 2);
        // A friend joined with the user's code today and recharged.
        MeTestSession.invite(backend, uid, invitee);
        PayTestUser.paidRecharge(backend, invitee);
        String code = "V" + Long.toString(uid, 36).toUpperCase();
        InviteInfoActivity activity = Robolectric.buildActivity(InviteInfoActivity.class).setup().get();

        TextView myCode = activity.findViewById(R.id.tvMyInviteCode);
        String expected = activity.getString(R.string.invite_info_my_invite_code_format, code);
        TestBackend.await(() -> expected.contentEquals(myCode.getText()));
        TextView total = activity.findViewById(R.id.tvTotalInviteNum);
        TestBackend.await(() -> "1".contentEquals(total.getText()));
        // Today's earnings: the reward per friend invited and a share of the friend's recharge.
        TextView perFriend = activity.findViewById(R.id.tvRegisterEarning);
        TextView recharge = activity.findViewById(R.id.tvRechargeEarning);
        TestBackend.await(() -> "10".contentEquals(perFriend.getText()));
        assertNotEquals("0", recharge.getText().toString());

        MeTestSession.tap(activity.findViewById(R.id.tvBtnShareImage));
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        MeTestSession.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositiveButton));
        assertEquals(InviteShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The word "Rules" beside the rules square opens the server's rules page too.
        MeTestSession.tap(Shown.withText(activity.getWindow().getDecorView(), "Rules"));
        assertEquals(backend.baseUrl() + "/h5/inviteRule", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
