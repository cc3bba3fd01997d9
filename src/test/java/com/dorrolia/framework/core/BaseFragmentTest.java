/*
 * Checks pages built on BaseFragment and LazyFragment, each added to a fresh AppCompatActivity's
 * content view. PageFragment keeps its content view and counts retries, and LazyPageFragment
 * counts loadData calls. The tests check where the content is placed and that error status hides
 * loading and wires retry. They also check that a lazy page loads only once across detach and
 * attach.
 */
package com.dorrolia.framework.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.ext.UiExtKt;
import com.dorrolia.framework.core.fragment.BaseFragment;
import com.dorrolia.framework.core.fragment.LazyFragment;
import com.dorrolia.framework.ui.R;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import statelayout.StateLayoutConfig;

/** Pages built on BaseFragment and LazyFragment inside a host activity. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class PageFragment extends BaseFragment {
        TextView content;
        int retries;

        @Override
        public StateLayoutConfig createConfigure() {
            content = new TextView(requireContext());
            return new StateLayoutConfig(content);
        }
    }

    public static class LazyPageFragment extends LazyFragment {
        int loads;

        @Override
        public StateLayoutConfig createConfigure() {
            return new StateLayoutConfig(new TextView(requireContext()));
        }

        @Override
        public void loadData() {
            loads++;
        }
    }

    @Before
    public void setUp() {
    }

    /**
     * The host is already resumed and commitNow runs the transaction at once, so the fragment's
     * view exists when this returns.
     */
    private AppCompatActivity host(BaseFragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void contentThenLoadingThenErrorWithRetry() {
        PageFragment page = new PageFragment();
        host(page);
        assertSame(page.content, page.requireView().findViewById(R.id.vs_content));

        page.showLoading();
        ViewGroup root = (ViewGroup) page.requireView();
        // The loading view is read as the root's last child, which holds only if it is added on
        // top of the content.
        View loading = root.getChildAt(root.getChildCount() - 1);
        assertEquals(View.VISIBLE, loading.getVisibility());

        // Error status must hide the loading view and put a working retry button inside the
        // fragment's own view.
        UiExtKt.showErrorStatus(page, 0, () -> {
            page.retries++;
            return Unit.INSTANCE;
        });
        assertEquals(View.GONE, loading.getVisibility());
        page.requireView().findViewById(R.id.tv_btn_retry).performClick();
        assertEquals(1, page.retries);
    }

    @Test
    public void lazyFragmentSetsUpAndLoadsOnlyOnItsFirstResume() {
        LazyPageFragment page = new LazyPageFragment();
        AppCompatActivity activity = host(page);
        // Adding the page to a resumed host takes it through resume, so loadData has already run
        // once.
        assertEquals(1, page.loads);
        assertTrue(page.requireView().findViewById(R.id.vs_content) instanceof TextView);
        // Detach destroys the fragment's view and attach builds and resumes it again, yet the load
        // count must stay at 1.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertEquals(1, page.loads);
    }
}
