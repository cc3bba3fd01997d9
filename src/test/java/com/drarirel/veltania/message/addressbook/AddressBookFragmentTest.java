/*
 * Opens the message tab in a bare host activity, moves to the address-book page at index 2 and
 * inspects its inner pager. The pager must hold three pages, with the intimacy list first and the
 * user module's follows-and-fans fragment second, named through IUserApiService. The fans page
 * must draw one row after another account follows the user. openAddressBook is public and static
 * so other tests can reach the page the same way.
 */
package com.drarirel.veltania.message.addressbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.home.MessageHomeFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import backend.BackendServer;
import backend.TestBackend;
import user.UserManager;
import messagehome2.MessagePageAdapter;
import com.drarirel.veltania.message.intimacy.IntimacyUserListFragment;
import com.drarirel.veltania.appbase.biz.login.protocol.ServerLoginResp;
import static com.drarirel.veltania.message.Shown.drawnRows;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.core.axis.Axis;

import message.tabs.FollowersFansPageAdapter;

/** The address-book page holds the intimacy list and the user module's follows and fans pages. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookFragmentTest {

    /** Signing out closes the account's local store, as the app does. */
    @After
    public void logout() {
        UserManager.INSTANCE.logout(false, false);
    }

    /** Opens the message tab's address-book page and returns its inner pager. */
    public static ViewPager2 openAddressBook() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager2 pager = MessageHomeFragmentTest.openMessageTab(host).getView().findViewById(R.id.vp);
        // Jumps without smooth scrolling; the idle lets the pager create the page's fragment.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 of the adapter's fragments matches the page just selected.
        Fragment page = ((MessagePageAdapter) pager.getAdapter()).fragments.get(2);
        TestBackend.await(() -> page.getView() != null);
        // The inner pager shares the id R.id.vp with the outer one, so it is looked up from the
        // page's view, not from the host.
        return page.getView().findViewById(R.id.vp);
    }

    @Test
    public void threeTabsWithTheUserModulesFollowPage() throws Exception {
        BackendServer backend = TestBackend.start();
        ServerLoginResp fan = Accounts.smsLogin(backend, "13900000345");
        // The second login leaves the session with this user, so the screens below belong to the
        // account being followed.
        long me = Accounts.smsLogin(backend, "13900000344").getUserInfo().getUid();
        // the fan follows the user from their own device
        TestBackend.postAs(fan.getToken(), "/api/user/relation/follow?uid=" + me);
        ViewPager2 inner = openAddressBook();
        FollowersFansPageAdapter adapter = (FollowersFansPageAdapter) inner.getAdapter();
        assertEquals(3, adapter.getItemCount());
        // Selecting page 1 first makes the adapter create that fragment before it is inspected.
        inner.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(IntimacyUserListFragment.class, adapter.getFragmentAt(0).getClass());
        // The user module gives the fragment as a class name, so the names are compared.
        assertEquals(Axis.getService(IUserApiService.class).getFollowersFansFragment(), adapter.getFragmentAt(1).getClass().getName());

        // the fans tab lists the fan inside its pull-to-refresh list
        inner.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.await(() -> ((Fragment) adapter.getFragmentAt(2)).getView() != null);
        RecyclerView fans = ((Fragment) adapter.getFragmentAt(2)).getView().findViewById(R.id.rv);
        // The list fills only after the server answers; drawnRows is meaningless on an empty
        // adapter.
        TestBackend.await(() -> fans.getAdapter() != null && fans.getAdapter().getItemCount() > 0);
        // drawnRows counts visible item rows, not headers, so 1 is the single fan.
        assertEquals(1, drawnRows(fans));
    }
}
