/*
 * Checks InviteShareActivity without a backend. Invite info is parsed with Gson from a fixed JSON
 * string and passed in the intent with share_type 0. A tap on copy must put the share entry's link
 * on the system clipboard. A tap on the chat-session share must send a SendMessageToWX request
 * whose scene, title and web page URL match the first share_list entry.
 */
package com.drarirel.veltania.me.invite;

import backend.MeTestSession;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.invite.pojo.GetInviteInfoResp;
import com.drarirel.veltania.me.invite.share.InviteShareActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Sharing an invite as a web link: copy it, or hand it to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class InviteShareActivityTest {
    /**
     * Only the fields the share page reads are filled in; commission_tips is an empty object. web
     * and copy_web hold the same URL, so the assertions cannot tell which of the two a tap used.
     */
    private static final String INFO = "{\"id\":7,\"invite_code\":\"V7\",\"commission_tips\":{},"
            + "\"share_list\":[{\"web\":\"http://h5.example/invite?code=V7\",\"copy_web\":\"http://h5.example/invite?code=V7\","
            + "\"title\":\"Join me\",\"desc\":\"Code V7\",\"thumb_image\":\"\"}]}";

    @Test
    public void webLinkIsCopiedAndShared() {
        Context context = RuntimeEnvironment.getApplication();
        // The parsed object is passed to putExtra, so GetInviteInfoResp has to be Serializable or
        // Parcelable for that call to compile.
        GetInviteInfoResp info = new Gson().fromJson(INFO, GetInviteInfoResp.class);
        Intent intent = new Intent(context, InviteShareActivity.class).putExtra("invite_info", info).putExtra("share_type", 0);
        InviteShareActivity activity = Robolectric.buildActivity(InviteShareActivity.class, intent).setup().get();

        MeTestSession.tap(activity.findViewById(R.id.tvShareWebCopy));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://h5.example/invite?code=V7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        MeTestSession.tap(activity.findViewById(R.id.tvShareWebWeChatSession));
        // The cast assumes the last recorded request is a SendMessageToWX.Req; any other type
        // fails the test with a ClassCastException rather than an assertion.
        SendMessageToWX.Req shared = (SendMessageToWX.Req) WXAPIFactory.lastRequest();
        assertEquals(SendMessageToWX.Req.WXSceneSession, shared.scene);
        assertEquals("Join me", shared.message.title);
        assertEquals("http://h5.example/invite?code=V7", ((WXWebpageObject) shared.message.mediaObject).webpageUrl);
    }
}
