package com.drarirel.veltania.message.conversation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.im.IMService;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.api.IConversationApiService;
import com.drarirel.veltania.message.home.MessageHomeFragmentTest;
import com.dorrolia.core.axis.Axis;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.im.ImClient;
import app.message.MessageListAdapter;
import backend.TestBackend;
import messagehome2.MessagePageAdapter;
import user.UserManager;

/** G2: a peer's message shows as a row of the conversation list, and a tap on it opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /** Axis keeps one service per process; each test starts from a new one. */
    @Before
    public void freshService() {
        Axis.Companion.destroyService(IConversationApiService.class);
    }

    @After
    public void logout() {
        NIMClient.getService(AuthService.class).logout();
        ImClient.INSTANCE.setEnabled(false);
    }

    @Test
    public void aPeersMessageIsListedAndOpensTheChat() throws Exception {
        Accounts.smsLogin(TestBackend.start(), "13900000351");
        UserManager.INSTANCE.setImLoginInfo(null);
        ImClient.INSTANCE.setImService(new IMService());
        ImClient.INSTANCE.initialize(RuntimeEnvironment.getApplication());
        ImClient.INSTANCE.connect();
        TestBackend.await(ImClient.INSTANCE::isEnabled);
        String me = UserManager.INSTANCE.getUserInfo().getImAccId();
        Axis.getService(IConversationApiService.class).initService();

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager2 pager = MessageHomeFragmentTest.openMessageTab(host).getView().findViewById(R.id.vp);
        Fragment page = ((MessagePageAdapter) pager.getAdapter()).fragments.get(0);
        NimServer.pushMessage("peer-351", MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "hello"));
        RecyclerView list = page.getView().findViewById(R.id.mRv);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        MessageListAdapter adapter = (MessageListAdapter) list.getAdapter();
        assertEquals("peer-351", adapter.getItem(0).getImId());

        shadowOf(Looper.getMainLooper()).idle();
        list.getLayoutManager().findViewByPosition(adapter.getHeaderLayoutCount()).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("com.drarirel.veltania.message.chat.ChatActivity", started.getComponent().getClassName());
        assertEquals("peer-351", started.getStringExtra("imid"));
    }
}
