/*
 * Robolectric tests of the moment tab against a test backend. Each test logs a user in through
 * Accounts, may post a moment through the moment service with post, then opens the tab with
 * openTab. It then polls the view tree with TestBackend.await until the server's data appears.
 * Posting and viewing use two different logins on the same backend, so what the list shows has to
 * come from the server. The pay tests reuse tappable.
 */
package com.drarirel.veltania.moment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.response.ResultCallback;

import backend.BackendServer;
import backend.TestBackend;
import com.drarirel.veltania.message.Shown;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.moment.api.IMomentApiService;
import com.drarirel.veltania.moment.api.pojo.Moment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static com.drarirel.veltania.recommend.RecommendTabTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The moment tab of the main screen, its server tabs, and a moment posted through the service in its list. */
@RunWith(RobolectricTestRunner.class)
public class MomentTabTest {

    /** Opens the tab the way the main screen does: by the fragment name the moment service gives. */
    static Fragment openTab() {
        // setup drives the host activity through create, start and resume, so the fragment added
        // below gets a live view.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String name = Axis.getService(IMomentApiService.class).momentFragmentName();
        // The tab is instantiated through the fragment factory by the class name the service
        // returns, as the main screen does, with no compile-time reference to the tab's class.
        Fragment tab = activity.getSupportFragmentManager().getFragmentFactory().instantiate(activity.getClassLoader(), name);
        // commitNow runs the transaction at once, so a caller can call requireView on the returned
        // fragment without idling the looper first.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /** The view a user taps: shown, with a size. */
    public static View tappable(View view) throws InterruptedException {
        assertNotNull(view);
        // A view passes only once it is shown and laid out with non-zero width and height; await
        // keeps polling until both hold.
        TestBackend.await(() -> view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }

    static Moment post(String text) throws Exception {
        // A one-element array lets the anonymous callback hand the posted moment back to this
        // method.
        Moment[] posted = {null};
        Axis.getService(IMomentApiService.class).postMoment(text, Collections.emptyList(), null, null, new ResultCallback<Moment>() {
            @Override
            public void onError(Moment data, HttpErrorRsp error) {
                // A non-null error fails the test right inside the callback with the server's
                // message; otherwise the delivered moment is kept.
                if (error != null) {
                    throw new AssertionError(error.message);
                }
                posted[0] = data;
            }
        });
        // Blocks until the callback has stored a moment; a callback that delivers null data keeps
        // this waiting.
        TestBackend.await(() -> posted[0] != null);
        return posted[0];
    }

    @Test
    public void tabShowsTheServersTabs() throws Exception {
        Accounts.smsLogin(TestBackend.start(), "13900000211");
        Fragment tab = openTab();

        ViewPager2 pager = tab.requireView().findViewById(R.id.vp);
        // The pager's pages come from the server, so the test waits for an adapter holding three
        // items before reading any titles.
        TestBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);
        SlidingTabLayout tabs = tab.requireView().findViewById(R.id.tabLayout);
        // The title at index 1, the second tab, must be the recommended one.
        assertEquals("Recommended", tabs.getTabView(1).getText().toString());
    }

    @Test
    public void listShowsAMomentPostedThroughTheService() throws Exception {
        BackendServer backend = TestBackend.start();
        Accounts.smsLogin(backend, "13900000212");
        post("Sunset at the pier");
        // A second login on the same backend views the list, so the moment can only reach it
        // through the server.
        Accounts.smsLogin(backend, "13900000213");
        Fragment tab = openTab();

        // The list loads asynchronously; the test first waits for the text, then requires that its
        // view is laid out and visible.
        TestBackend.await(() -> findText(tab.requireView(), "Sunset at the pier") != null);
        tappable(findText(tab.requireView(), "Sunset at the pier"));
    }

    @Test
    public void likeInTheListIsKeptByTheServer() throws Exception {
        BackendServer backend = TestBackend.start();
        Accounts.smsLogin(backend, "13900000214");
        post("Rainy day");
        Accounts.smsLogin(backend, "13900000215");
        Fragment tab = openTab();
        TestBackend.await(() -> findText(tab.requireView(), "Rainy day") != null);

        // The count is asserted right after the tap, without waiting, so the list must update it
        // locally.
        Shown.tapAt(Shown.withText(tab.requireView(), "Like"));
        assertEquals("1", ((android.widget.TextView) tab.requireView().findViewById(R.id.tvLikeNum)).getText().toString());
        tappable(Shown.described(tab.requireView(), "Liked"));
        // A freshly opened tab loads the list again; a count of one there can only come from the
        // server keeping the like.
        Fragment again = openTab();
        TestBackend.await(() -> findText(again.requireView(), "Rainy day") != null
                && "1".contentEquals(((android.widget.TextView) again.requireView().findViewById(R.id.tvLikeNum)).getText()));
    }
}
