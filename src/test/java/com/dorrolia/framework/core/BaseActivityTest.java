/*
 * Checks pages built on BaseActivity through PageActivity, whose config supplies a plain TextView
 * as content and a title bar item. Each test starts a fresh page through Robolectric's full setup.
 * The tests then check where the content is placed and what the back button does. They also check
 * how the error and empty status layouts replace each other, with a retry callback, and which text
 * an HTTP error shows as a toast.
 */
package com.dorrolia.framework.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.ui.ext.ActivityStatusKt;
import app.ui.ext.UiExtKt;
import cn.com.dranelix.network.respon.HttpErrorRsp;
import com.dorrolia.framework.core.activity.BaseActivity;
import com.dorrolia.framework.ui.R;
import com.dorrolia.framework.widget.status.FMStatusLayout;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import statelayout.StateLayoutConfig;
import statelayout.TitleBarItem;

/** A page built on BaseActivity: base layout, title bar, and the status helpers of app.ui.ext. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Setup calls createAfConfigure before the tests look at the page, and the content view it
     * keeps lets them check where the view was placed.
     */
    public static class PageActivity extends BaseActivity {
        TextView content;
        int retries;

        @Override
        public StateLayoutConfig createAfConfigure() {
            content = new TextView(this);
            StateLayoutConfig config = new StateLayoutConfig(content);
            config.setTitleBarItem(new TitleBarItem("Title"));
            return config;
        }
    }

    @Before
    public void setUp() {
    }

    private PageActivity start() {
        return Robolectric.buildActivity(PageActivity.class).setup().get();
    }

    @Test
    public void startsWithTitleBarAndContentAndTheBackButtonCloses() {
        PageActivity page = start();
        assertSame(page.content, page.findViewById(R.id.mContentLayout));
        View bar = page.getCommonActionBar();
        assertEquals("Title", ((TextView) bar.findViewById(R.id.tv_title)).getText().toString());
        // The back icon finishes the page, and isFinishing already reports this before
        // destruction.
        bar.findViewById(R.id.iv_btn_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void errorStatusOffersRetryAndEmptyStatusShowsAgainAfterAnError() {
        PageActivity page = start();
        // Empty status is shown first so that the error status must hide it; the retry closure
        // returns Unit as a Kotlin function type needs.
        UiExtKt.showEmptyStatus(page);
        UiExtKt.showErrorStatus(page, () -> {
            page.retries++;
            return Unit.INSTANCE;
        });
        FMStatusLayout status = page.getStatusLayout();
        View error = status.errorLayout.getView();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, status.emptyLayout.getView().getVisibility());
        TextView retry = error.findViewById(R.id.tv_btn_retry);
        assertEquals("Retry", retry.getText().toString());
        retry.performClick();
        assertEquals(1, page.retries);

        // Showing empty status after an error must bring the empty layout back and hide the error
        // view.
        UiExtKt.showEmptyStatus(page);
        assertEquals(View.VISIBLE, status.emptyLayout.getView().getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void httpErrorShowsTheServerMessageUnlessTheCodeIsNegative() {
        PageActivity page = start();
        // The int and mask arguments of the $default bridge make the omitted Kotlin parameter take
        // its default, and the trailing null is the bridge's usual marker; a positive code shows
        // the server's message.
        ActivityStatusKt.showHttpErrorStatus$default(page, new HttpErrorRsp(1001, "Balance too low"), 0, 2, null);
        assertEquals("Balance too low", ShadowToast.getTextOfLatestToast());
        // A negative code shows the generic text instead of the server's message.
        ActivityStatusKt.showHttpErrorStatus$default(page, new HttpErrorRsp(-1, "socket closed"), 0, 2, null);
        assertEquals("Failed to load data", ShadowToast.getTextOfLatestToast());
    }
}
