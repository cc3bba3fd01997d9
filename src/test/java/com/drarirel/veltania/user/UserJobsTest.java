package com.drarirel.veltania.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import backend.PayTestUser;
import backend.TestBackend;

import com.drarirel.veltania.user.activeinfo.UserActiveInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** User job U5: the activity stats page lists the user's cards from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {
    /** True when a TextView under root shows text containing part. */
    static boolean shows(View root, String part) {
        if (root instanceof TextView && String.valueOf(((TextView) root).getText()).contains(part)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void u5ActivityStatsShowTheUsersCards() throws Exception {
        BackendServer backend = TestBackend.start();
        PayTestUser.login(backend, "13800000305");
        UserActiveInfoActivity activity = Robolectric.buildActivity(UserActiveInfoActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        TestBackend.await(() -> shows(root, "Visitors") && shows(root, "Greetings received"));
    }

}
