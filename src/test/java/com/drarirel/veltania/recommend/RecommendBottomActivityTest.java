package com.drarirel.veltania.recommend;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import app.usermenu.UserMenuConfigManager;

import backend.BackendServer;
import backend.TestBackend;

import com.dorrolia.framework.core.CommonApplication;
import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.recommend.widget.RecommendCheckInView;
import com.drarirel.veltania.recommend.widget.RecommendTalroZoTaskView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.drarirel.veltania.recommend.RecommendTabTest.findText;
import static org.junit.Assert.assertNull;

/** Job R6: a new user gets the new-user reward entry at the bottom of the recommend tab; it opens the task list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class RecommendBottomActivityTest {

    @Test
    public void newUserEntryOpensTheTaskList() throws Exception {
        Accounts.smsLogin(TestBackend.start(), "13900000261");
        Fragment tab = RecommendTabTest.openTab();
        RecommendTalroZoTaskView[] entry = {null};
        TestBackend.await(() -> (entry[0] = find(tab.requireView(), RecommendTalroZoTaskView.class)) != null);

        entry[0].performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Finish the tasks to get your rewards") != null);
    }

    /** A returning user (no new-user entry) whose check-in menu the server hides gets no check-in button either. */
    @Test
    public void hiddenCheckInMenuShowsNoCheckInButton() throws Exception {
        BackendServer backend = TestBackend.start();
        long me = Accounts.smsLogin(backend, "13900000262").getUserInfo().getUid();
        backend.store.user(me).put("createTime", 0L);
        // menus an earlier test's user fetched are dropped, as a logout does
        UserMenuConfigManager.loading = false;
        UserMenuConfigManager.menuData.onDestroy();
        Fragment tab = RecommendTabTest.openTab();

        TestBackend.await(() -> UserMenuConfigManager.menuData.isValid());
        ShadowLooper.idleMainLooper();
        assertNull(find(tab.requireView(), RecommendCheckInView.class));
    }

    private static <T extends android.view.View> T find(android.view.View view, Class<T> type) {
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
