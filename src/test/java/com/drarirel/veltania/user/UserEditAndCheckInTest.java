/*
 * Drives check-in and remark editing through the app's own models and screens against a local test
 * backend. Each test logs in a fresh phone number, triggers a request and waits with
 * TestBackend.await for a callback result or a screen change. It then checks either the type of
 * the response or what the backend now holds. The check-in test opens CheckInHistoryDialog on a
 * plain Activity and inspects its laid-out views. The remark tests go through
 * UserInfoContentEditActivity, or through a MainActivity start that must pull the remark from the
 * server. find is the exact-text view search that UserProfilePageTest reuses.
 */
package com.drarirel.veltania.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import backend.BackendServer;
import backend.PayTestUser;
import backend.TestBackend;

import checkin.CheckInModel;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.MainActivity;
import com.drarirel.veltania.user.api.IUserApiService;
import com.drarirel.veltania.user.api.TextEditConfigure;
import com.drarirel.veltania.user.api.pojo.UserRemarkResp;
import com.drarirel.veltania.user.api.pojo.UserCheckInHistoryResp;
import com.drarirel.veltania.user.checkin.CheckInHistoryDialog;
import com.drarirel.veltania.user.edit.contentedit.UserInfoContentEditActivity;

import app.network.callback.DataCallback;

import com.dorrolia.core.axis.Axis;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The remark edit and the check-in history dialog against the backend stand-in. Their
 * pages reach the user service interface, so they build once the shared dialogs and router do.
 */
@RunWith(RobolectricTestRunner.class)
public class UserEditAndCheckInTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @Test
    public void u9CheckInShowsTheDayInTheHistoryDialog() throws Exception {
        PayTestUser.login(backend, "13800000304");
        CheckInModel model = new CheckInModel();
        Object[] checkIn = {null};
        // UserApiServiceTest.into stores the error in preference to the data, so the HttpErrorRsp
        // check below separates a refused check-in from an accepted one.
        model.checkIn(UserApiServiceTest.into(checkIn));
        TestBackend.await(() -> checkIn[0] != null);
        assertFalse(checkIn[0] instanceof HttpErrorRsp);

        Object[] history = {null};
        model.getCheckInHistory(UserApiServiceTest.into(history));
        TestBackend.await(() -> history[0] != null);
        assertTrue(history[0] instanceof UserCheckInHistoryResp);

        // A bare Activity is enough to host the dialog, since the dialog is handed the history
        // response and does not fetch it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new CheckInHistoryDialog(activity, (UserCheckInHistoryResp) history[0]).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // After a new user's single check-in, the history must show "Day 1".
        assertTrue(UserJobsTest.shows(dialog.getWindow().getDecorView(), "Day 1"));
        View decor = dialog.getWindow().getDecorView();
        // Idling the main looper lets pending layout run, so the buttons and day cells have a
        // width and height before sized checks them.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(UserJobsTest.sized(decor.findViewById(R.id.tvBtnCheckIn)));
        assertTrue(UserJobsTest.sized(decor.findViewById(R.id.tvClose)));
        ViewGroup days = decor.findViewById(R.id.flCheckInHistory);
        // The last day cell must be laid out, not just present; the count test comes first, so
        // getChildAt is never called with -1 on an empty list.
        assertTrue(days.getChildCount() > 0 && UserJobsTest.sized(days.getChildAt(days.getChildCount() - 1)));
    }

    @Test
    public void u9SecondCheckInTheSameDayIsRefused() throws Exception {
        // Both check-ins are made by the same new user in the same run, so the second must come
        // back as an error.
        PayTestUser.login(backend, "13800000306");
        CheckInModel model = new CheckInModel();
        Object[] first = {null};
        model.checkIn(UserApiServiceTest.into(first));
        TestBackend.await(() -> first[0] != null);
        Object[] second = {null};
        model.checkIn(UserApiServiceTest.into(second));
        TestBackend.await(() -> second[0] != null);
        assertTrue(second[0] instanceof HttpErrorRsp);
    }

    /** The first view under root whose text is exactly text. */
    public static View find(View root, String text) {
        // contentEquals compares the CharSequence by its characters, so styled text matches as
        // well as a String; unlike UserJobsTest.shows, a partial match does not count.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // The search is depth-first in child index order, so the first match in that order wins;
        // it returns null when no view matches.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void u3RemarkIsSavedForTheOtherUser() throws Exception {
        // The first login only creates the user whose uid receives the remark; the second login
        // makes a different user current, and that user writes it.
        long otherUid = PayTestUser.login(backend, "13800000308");
        PayTestUser.login(backend, "13800000307");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                UserInfoContentEditActivity.class)
                .putExtra("key_configure", new TextEditConfigure("Remark", "", null, 0, 20))
                .putExtra("key_edit_type", "remark_name")
                .putExtra("key_userid", otherUid);
        UserInfoContentEditActivity activity = Robolectric.buildActivity(UserInfoContentEditActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        android.widget.EditText input = (android.widget.EditText) root.findViewById(com.drarirel.veltania.user.R.id.etContentInput);
        // The text is typed with a space on each side, and the check below expects the stored
        // remark without them.
        input.setText(" Bestie ");
        find(root, "Save").performClick();
        // The editor finishing is taken as the end of the save.
        TestBackend.await(activity::isFinishing);

        Object[] remarks = {null};
        // The remarks are read back with a direct request through HttpMaster, so the check sees
        // what the server stored rather than what the editor shows.
        HttpMaster.INSTANCE.request(new user.api.task.GetUserRemarksTask(), new DataCallback<List<UserRemarkResp>>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp errorRsp) {
                remarks[0] = errorRsp;
            }

            @Override
            public void onData(DataFrom from, List<UserRemarkResp> data) {
                remarks[0] = data;
            }
        });
        TestBackend.await(() -> remarks[0] != null);
        List<?> list = (List<?>) remarks[0];
        // Exactly one remark must exist; it must be trimmed and tied to the other user's uid.
        assertTrue(list.size() == 1 && ((UserRemarkResp) list.get(0)).getRemarkName().equals("Bestie")
                && ((UserRemarkResp) list.get(0)).getUserId() == otherUid);
    }

    /** On a new device, a remark saved on another device is taken from the server at start. */
    @Test
    public void u3RemarkFromTheServerIsKeptAtStart() throws Exception {
        // The remark is written to the server with the token of a separate login before any screen
        // runs, so only MainActivity's start can bring it into the app.
        long otherUid = PayTestUser.other(backend, "13800000310");
        String token = Accounts.smsLogin(backend, "13800000309").getToken();
        TestBackend.postAs(token, "/api/user/remark/update?uid=" + otherUid + "&remark_name=Bestie");
        // setup takes MainActivity through create, start and resume; the finally block destroys it
        // even when the await or the assert fails.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            IUserApiService users = Axis.Companion.getService(IUserApiService.class);
            TestBackend.await(() -> "Bestie".equals(users.getUserRemark(otherUid, "")));
            assertEquals("Bestie", users.getUserRemark(otherUid, ""));
        } finally {
            main.destroy();
        }
    }
}
