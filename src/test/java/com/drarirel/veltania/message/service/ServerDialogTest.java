/*
 * Signs in, clears the IM login info and connects the IM client, then initialises the message
 * service once the client reports enabled. A custom notification of type 20, carrying a title and
 * a message, is pushed to the user's IM account. The test expects an AppDialogLayout as the last
 * child of the front activity's content frame, with its title laid out above its message. The
 * activity is built before the push so there is a screen in front when the notification arrives.
 */
package com.drarirel.veltania.message.service;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.message.api.IMessageApiService;
import com.drarirel.veltania.message.widget.AppDialogLayout;
import com.netease.nimlib.sdk.NimServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.im.ImClient;
import backend.TestBackend;
import user.UserManager;

/** A dialog the server pushes (IM type 20) shows over the screen in front. */
@RunWith(RobolectricTestRunner.class)
public class ServerDialogTest {

    @After
    public void logout() {
        TestBackend.signOut();
    }

    @Test
    public void aPushedDialogShowsOverTheFrontScreen() throws Exception {
        Accounts.smsLogin(TestBackend.start(), "13900000383");
        UserManager.INSTANCE.setImLoginInfo(null);
        // Connecting happens only after the IM login info is cleared, and the wait on isEnabled
        // keeps the service set-up and the push from running before the client is ready.
        ImClient.INSTANCE.connect();
        TestBackend.await(ImClient.INSTANCE::isEnabled);
        // The message service is initialised after the client reports enabled, so the push below
        // happens with both in place.
        Axis.Companion.getService(IMessageApiService.class).initMessageService();
        AppCompatActivity top = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        NimServer.pushCustomNotification("10000", UserManager.INSTANCE.getUserInfo().getImAccId(),
                "{\"type\":20,\"app_dialog\":{\"title\":\"Notice\",\"message\":\"Your photo was approved\"}}", false);
        ViewGroup content = top.findViewById(android.R.id.content);
        // The dialog is expected as the newest child of the content frame, so only the last child
        // is checked.
        TestBackend.await(() -> content.getChildAt(content.getChildCount() - 1) instanceof AppDialogLayout);
        AppDialogLayout shown = (AppDialogLayout) content.getChildAt(content.getChildCount() - 1);
        assertTrue(shown.isShown());
        // Idling lets layout finish, so the heights and positions read below are laid-out values
        // rather than zero.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // A positive title height with the title's bottom at or above the message's top means the
        // title is drawn and does not overlap the message.
        assertTrue(shown.binding.tvTitle.getHeight() > 0 && shown.binding.tvTitle.getBottom() <= shown.binding.tvMessage.getTop());
    }
}
