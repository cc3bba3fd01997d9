package com.drarirel.veltania.me.invite;

import android.widget.TextView;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.invite.info.InviteInfoActivity;

import com.drarirel.veltania.me.invite.share.InviteShareActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** E12: the invite programme page shows the user's own invite code and invited count. */
@RunWith(RobolectricTestRunner.class)
public class InviteInfoActivityTest {
    @Test
    public void ownInviteCodeAndInvitedCountAreShown() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = MeTestSession.login(backend, "Quin", 2);
        String code = "V" + Long.toString(uid, 36).toUpperCase();
        InviteInfoActivity activity = Robolectric.buildActivity(InviteInfoActivity.class).setup().get();

        TextView myCode = activity.findViewById(R.id.tvMyInviteCode);
        String expected = activity.getString(R.string.invite_info_my_invite_code_format, code);
        TestBackend.await(() -> expected.contentEquals(myCode.getText()));
        TextView total = activity.findViewById(R.id.tvTotalInviteNum);
        TestBackend.await(() -> "0".contentEquals(total.getText()));

        MeTestSession.tap(activity.findViewById(R.id.tvBtnShareImage));
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        MeTestSession.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositiveButton));
        assertEquals(InviteShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
