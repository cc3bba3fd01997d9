/*
 * Builds the message tab from the fragment name that the message API service returns, attaches it
 * to a bare activity, and checks the pager's page count and the settings menu's stranger-message
 * switch. openMessageTab is public and static so other tests can open the same tab. It commits
 * synchronously and drains the main looper, so the fragment's view exists when it returns. The
 * test signs in against a fresh backend before the tab is built, and the @After sign-out runs
 * after each test.
 */
package com.drarirel.veltania.message.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.Shown;
import com.drarirel.veltania.message.api.IMessageApiService;
import com.dorrolia.core.axis.Axis;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.TestBackend;
import user.UserManager;
import message.dialog.MessageHomeMenuDialog;

/** The message tab, made by the name the service gives, shows its three pages and its quick switches. */
@RunWith(RobolectricTestRunner.class)
public class MessageHomeFragmentTest {

    /** Signing out closes the account's local store, as the app does. */
    @After
    public void logout() {
        UserManager.INSTANCE.logout(false, false);
    }

    /** Adds the message tab to a plain host, as the main screen does with the service's fragment name. */
    public static Fragment openMessageTab(AppCompatActivity host) {
        String name = Axis.getService(IMessageApiService.class).messageFragmentName();
        // Going through the host's FragmentFactory with the host's class loader turns the name
        // string into a fragment, so the name must be a class that loader can resolve.
        Fragment fragment = host.getSupportFragmentManager().getFragmentFactory().instantiate(host.getClassLoader(), name);
        // commitNow attaches the fragment to the activity's content frame at once, so getView() is
        // usable by the caller; a plain commit would leave the transaction pending.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Draining the main looper runs whatever the fragment posted to the main thread while it
        // was created, before callers inspect its views.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void pagesAreShownAndAQuickSwitchIsSavedOnTheServer() throws Exception {
        Accounts.smsLogin(TestBackend.start(), "13900000341");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment fragment = openMessageTab(host);

        ViewPager2 pager = fragment.getView().findViewById(R.id.vp);
        assertEquals(3, pager.getAdapter().getItemCount());

        Shown.shown(fragment.getView().findViewById(R.id.ivDelete));
        Shown.shown(Shown.withText(fragment.getView(), "Settings")).performClick();
        // The menu dialog appears only after the click is handled, so the latest dialog's type is
        // checked before it is cast.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof MessageHomeMenuDialog);
        MessageHomeMenuDialog menu = (MessageHomeMenuDialog) ShadowDialog.getLatestDialog();
        // The assertion expects the stranger-message item to start active for this freshly
        // signed-in account.
        assertTrue(menu.findItem("STRANGER_MESSAGE").isActive());
        assertEquals("Messages from strangers", menu.binding.tvTitleStrangerMessage.getText().toString());

        Shown.shown(menu.binding.tvTitleStrangerMessage);
        Shown.shown(menu.binding.ivStrangerMessageSwitch).performClick();
        // The switch's new state comes back through the server, so the wait is on the item turning
        // inactive, and the assert afterwards records that final value.
        TestBackend.await(() -> !menu.findItem("STRANGER_MESSAGE").isActive());
        assertFalse(menu.findItem("STRANGER_MESSAGE").isActive());
    }
}
