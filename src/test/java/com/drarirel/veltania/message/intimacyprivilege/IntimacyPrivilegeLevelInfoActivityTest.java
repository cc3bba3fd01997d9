/*
 * Signs in a peer and then the viewer, and opens the intimacy level page with the peer's uid and
 * IM account id as extras. The peer signs in first because the later login becomes the current
 * user. The test waits for the level list's adapter to hold rows, then checks that rows are drawn
 * and that the back button is shown.
 */
package com.drarirel.veltania.message.intimacyprivilege;

import static com.drarirel.veltania.message.Shown.drawnRows;
import static com.drarirel.veltania.message.Shown.shown;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.message.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import backend.BackendServer;
import backend.TestBackend;

/** The intimacy page with a user lists the levels and what each unlocks. */
@RunWith(RobolectricTestRunner.class)
public class IntimacyPrivilegeLevelInfoActivityTest {

    @After
    public void logout() {
        TestBackend.signOut();
    }

    @Test
    public void theLevelsWithAUserAreListed() throws Exception {
        BackendServer backend = TestBackend.start();
        UserInfo peer = Accounts.smsLogin(backend, "13900000381").getUserInfo();
        Accounts.smsLogin(backend, "13900000382");
        // Both extras come from the peer's UserInfo and are passed under the keys uid and imid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntimacyPrivilegeLevelInfoActivity.class)
                .putExtra("uid", peer.getUid()).putExtra("imid", peer.getImAccId());
        IntimacyPrivilegeLevelInfoActivity activity = Robolectric.buildActivity(IntimacyPrivilegeLevelInfoActivity.class, intent).setup().get();
        RecyclerView levels = activity.findViewById(R.id.rv);
        // The adapter can be absent until the page has loaded, so both a non-null adapter and a
        // positive count are required.
        TestBackend.await(() -> levels.getAdapter() != null && levels.getAdapter().getItemCount() > 0);

        // A positive adapter count alone does not prove rows reached the screen; this assert
        // covers the drawn rows.
        assertTrue(drawnRows(levels) > 0);
        shown(activity.findViewById(R.id.ivBack));
    }
}
