package com.drarirel.veltania.user;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.response.ResultCallback;

import backend.BackendServer;
import backend.PayTestUser;
import backend.TestBackend;

import checkin.CheckInModel;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.user.activeinfo.UserActiveInfoActivity;
import com.drarirel.veltania.user.api.pojo.UserCheckInHistoryResp;
import com.drarirel.veltania.user.checkin.CheckInHistoryDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** User jobs U5 (activity stats) and U9 (check-in history dialog) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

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

    private static <T> ResultCallback<T> into(Object[] box) {
        return (data, error) -> box[0] = error != null ? error : data;
    }

    @Test
    public void u5ActivityStatsShowTheUsersCards() throws Exception {
        PayTestUser.login(backend, "13800000305");
        UserActiveInfoActivity activity = Robolectric.buildActivity(UserActiveInfoActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        TestBackend.await(() -> shows(root, "Visitors") && shows(root, "Greetings received"));
    }

    @Test
    public void u9CheckInShowsTheDayInTheHistoryDialog() throws Exception {
        PayTestUser.login(backend, "13800000304");
        CheckInModel model = new CheckInModel();
        Object[] checkIn = {null};
        model.checkIn(into(checkIn));
        TestBackend.await(() -> checkIn[0] != null);
        assertFalse(checkIn[0] instanceof HttpErrorRsp);

        Object[] history = {null};
        model.getCheckInHistory(into(history));
        TestBackend.await(() -> history[0] != null);
        assertTrue(history[0] instanceof UserCheckInHistoryResp);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new CheckInHistoryDialog(activity, (UserCheckInHistoryResp) history[0]).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "Day 1"));
    }

    @Test
    public void u9SecondCheckInTheSameDayIsRefused() throws Exception {
        PayTestUser.login(backend, "13800000306");
        CheckInModel model = new CheckInModel();
        Object[] first = {null};
        model.checkIn(into(first));
        TestBackend.await(() -> first[0] != null);
        Object[] second = {null};
        model.checkIn(into(second));
        TestBackend.await(() -> second[0] != null);
        assertTrue(second[0] instanceof HttpErrorRsp);
    }
}
