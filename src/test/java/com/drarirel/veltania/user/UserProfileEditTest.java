package com.drarirel.veltania.user;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import backend.BackendServer;
import backend.PayTestUser;
import backend.TestBackend;

import com.drarirel.veltania.user.edit.UserInfoEditActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * U2: the hometown row of the profile editor, named as such, opens the picker; the chosen
 * province and city are saved on the server and the picker closes.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileEditTest {

    @Test
    public void u2HometownPickedOnTheEditorIsSaved() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000321");
        UserInfoEditActivity activity = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView photos = activity.findViewById(R.id.mRv);
        TestBackend.await(() -> UserJobsTest.showsRows(photos));
        ArrayList<View> avatar = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(avatar, "Change avatar", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(UserJobsTest.sized(avatar.get(0)));
        View row = activity.findViewById(R.id.vHometown);
        assertTrue(UserJobsTest.sized(row) && UserJobsTest.shows(row, activity.getString(R.string.user_hometown_title)));
        // The row answers once the editor holds the user's profile.
        TestBackend.await(() -> {
            row.performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        NumberPicker province = null;
        Button confirm = null;
        for (View v : views) {
            if (v instanceof NumberPicker && province == null) {
                province = (NumberPicker) v;
            } else if (v instanceof Button) {
                confirm = (Button) v;
            }
        }
        int zhejiang = Arrays.asList(province.getDisplayedValues()).indexOf("浙江");
        province.setValue(zhejiang);
        // setValue does not notify; the wheel's listener runs as a scroll would run it.
        NumberPicker.OnValueChangeListener listener = org.robolectric.util.ReflectionHelpers.getField(province, "mOnValueChangeListener");
        listener.onValueChange(province, 0, zhejiang);
        confirm.performClick();

        TestBackend.await(() -> "杭州".equals(backend.store.user(uid).get("city")));
        assertEquals("浙江", backend.store.user(uid).get("province"));
        TestBackend.await(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
