/*
 * Signs up a new user, opens the recommend tab and follows its new-user entry to a dialog whose
 * task list must lay out a row of nonzero height. It also holds find, a typed view search that the
 * other recommend tests reuse.
 */
package com.drarirel.veltania.recommend;

import androidx.fragment.app.Fragment;

import backend.TestBackend;

import com.drarirel.veltania.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.drarirel.veltania.message.Shown.shown;
import static com.drarirel.veltania.recommend.RecommendTabTest.findText;

/** A new user gets the new-user reward entry at the bottom of the recommend tab; it opens the task list, found by its word. */
@RunWith(RobolectricTestRunner.class)
public class RecommendBottomActivityTest {

    @Test
    public void newUserEntryOpensTheTaskList() throws Exception {
        Accounts.smsLogin(TestBackend.start(), "13900000261");
        Fragment tab = RecommendTabTest.openTab();
        // Waits for the entry before clicking, because the tab fills in from the server after
        // openTab returns.
        TestBackend.await(() -> RecommendTabTest.findWord(tab.requireView(), "New-user rewards") != null);

        shown(RecommendTabTest.findWord(tab.requireView(), "New-user rewards")).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Finish the tasks to get your rewards") != null);
        androidx.recyclerview.widget.RecyclerView tasks = ShadowDialog.getLatestDialog().findViewById(com.drarirel.veltania.home.R.id.rv);
        // A height above zero means the first task row has been laid out, not just attached.
        TestBackend.await(() -> tasks.getChildCount() > 0 && tasks.getChildAt(0).getHeight() > 0);
    }

    /**
     * Depth-first search that starts at view itself and returns the first view of the given type
     * in child order, or null. Unlike RecommendTabTest's find, it does not require the match to be
     * shown, so callers check isShown themselves.
     */
    static <T extends android.view.View> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
