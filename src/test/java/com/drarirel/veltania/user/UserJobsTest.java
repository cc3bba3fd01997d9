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

/** The activity stats page lists the user's cards from the backend stand-in. */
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

    /** True when view is on screen with a width and a height, so a user can see and tap it. */
    static boolean sized(View view) {
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** True when the list shows rows, each shorter than the list itself. */
    static boolean showsRows(androidx.recyclerview.widget.RecyclerView list) {
        if (list.getChildCount() == 0) {
            return false;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (!sized(row) || row.getHeight() >= list.getHeight()) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void u5ActivityStatsShowTheUsersCards() throws Exception {
        BackendServer backend = TestBackend.start();
        PayTestUser.login(backend, "13800000305");
        UserActiveInfoActivity activity = Robolectric.buildActivity(UserActiveInfoActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        TestBackend.await(() -> shows(root, "Visitors") && shows(root, "Greetings received"));
        androidx.recyclerview.widget.RecyclerView cards = activity.findViewById(R.id.rv);
        TestBackend.await(() -> showsRows(cards));
    }

}
