/*
 * Checks BaseViewPagerActivity through an empty subclass given two tabs that both host
 * TabFragment. Once the main looper is idled, the preselected first tab is current. A click on the
 * second tab's view, again followed by idling, makes that tab current, flips the selection flags
 * of both tab items and shows a TabFragment.
 */
package com.dorrolia.framework.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dorrolia.framework.core.fragment.BaseFragment;
import com.dorrolia.framework.core.viewpager.BaseViewPagerActivity;
import com.dorrolia.framework.widget.tab.TabItemData;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import statelayout.StateLayoutConfig;

/** The tabbed shell: a tap on a tab shows its page and moves the selection. */
@RunWith(RobolectricTestRunner.class)
public class BaseViewPagerActivityTest {

    public static class TabFragment extends BaseFragment {
        @Override
        public StateLayoutConfig createConfigure() {
            return new StateLayoutConfig(new TextView(requireContext()));
        }
    }

    public static class ShellActivity extends BaseViewPagerActivity {
    }

    @Before
    public void setUp() {
    }

    @Test
    public void tappingATabShowsItsPageAndSelectsOnlyIt() {
        ShellActivity shell = Robolectric.buildActivity(ShellActivity.class).setup().get();
        TabItemData first = new TabItemData("first", 0, "First", 0, TabFragment.class.getName());
        TabItemData second = new TabItemData("second", 0, "Second", 0, TabFragment.class.getName());
        // Marks the tab that must be current once setTabs has been handled.
        first.setTabSelected(true);
        shell.setTabs(Arrays.asList(first, second));
        // Idling runs the posted work, so the pager has settled before the current tab id is read.
        ShadowLooper.idleMainLooper();
        assertEquals("first", shell.getCurrentTabId());

        // Child 1 of the tab layout is taken as the second tab's view, following the order passed
        // to setTabs.
        shell.getBinding().tabLayout.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("second", shell.getCurrentTabId());
        assertTrue(second.isSelected());
        assertFalse(first.isSelected());
        assertTrue(shell.getCurrentFragment() instanceof TabFragment);
    }
}
