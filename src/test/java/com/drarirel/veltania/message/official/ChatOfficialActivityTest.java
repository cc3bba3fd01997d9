package com.drarirel.veltania.message.official;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.appbase.biz.im.data.OfficialMessageBean;
import com.drarirel.veltania.message.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.chat.official.OfficialMessageAdapter;
import app.im.ImClient;
import backend.MessageRoutes;
import backend.TestBackend;
import user.UserManager;

/** G4: the official account's messages are read in the official chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatOfficialActivityTest {

    @After
    public void logout() {
        TestBackend.signOut();
    }

    @Test
    public void theOfficialAccountsMessageIsShown() throws Exception {
        long uid = Accounts.smsLogin(TestBackend.start(), "13900000361").getUserInfo().getUid();
        UserManager.INSTANCE.setImLoginInfo(null);
        ImClient.INSTANCE.connect();
        TestBackend.await(ImClient.INSTANCE::isEnabled);
        // an official notice: custom attachment type 1105 carrying the notice as a JSON string
        MessageRoutes.pushMessage(MessageRoutes.SYSTEM_IM_ID, uid, "welcome",
                "{\"type\":1105,\"data\":{\"officialMessage\":\"{\\\"title\\\":\\\"Hi\\\",\\\"content\\\":\\\"welcome\\\"}\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatOfficialActivity.class)
                .putExtra("official_name", "Notices").putExtra("official_avatar", "");
        ChatOfficialActivity activity = Robolectric.buildActivity(ChatOfficialActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRv);
        TestBackend.await(() -> list.getAdapter().getItemCount() > 0);
        List<OfficialMessageBean> shown = ((OfficialMessageAdapter) list.getAdapter()).getData();
        assertEquals(1, shown.size());
        assertEquals("welcome", shown.get(0).getContent());
    }
}
