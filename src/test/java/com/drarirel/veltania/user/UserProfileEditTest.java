/*
 * Edits the logged-in user's own profile on UserInfoEditActivity against a local test backend,
 * then checks the result in the backend's store. The hometown test taps the hometown row until a
 * dialog opens and looks through the dialog's view tree for the first NumberPicker and a Button.
 * It selects "浙江", fires the wheel's listener by hand and confirms; the store must then hold that
 * province with the city "杭州". The photo test seeds one stored picture and taps the next slot of
 * the editor. It then hands a freshly written PNG straight to the picture selector's result
 * listener and compares the editor's photo tiles with the stored list.
 */
package com.drarirel.veltania.user;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import app.permission.PermissionHelper;

import backend.BackendServer;
import backend.PayTestUser;
import backend.TestBackend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drarirel.veltania.message.Shown;
import com.drarirel.veltania.user.edit.UserInfoEditActivity;
import com.drarirel.veltania.user.edit.bean.UserPhotoData;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hometown row of the profile editor, named as such, opens the picker; the chosen
 * province and city are saved on the server and the picker closes. A photo added on the editor
 * joins the user's photos, each shown once.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileEditTest {

    @Test
    public void u2HometownPickedOnTheEditorIsSaved() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000321");
        UserInfoEditActivity activity = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView photos = activity.findViewById(R.id.mRv);
        // Rows in the photo list mean the editor has received its first data from the server.
        TestBackend.await(() -> UserJobsTest.showsRows(photos));
        assertTrue(UserJobsTest.sized(Shown.described(activity.getWindow().getDecorView(), "Change avatar")));
        View row = activity.findViewById(R.id.vHometown);
        // The row is found by id, and it must be visible, sized and show the hometown title
        // string.
        assertTrue(UserJobsTest.sized(row) && UserJobsTest.shows(row, activity.getString(R.string.user_hometown_title)));
        // The row answers once the editor holds the user's profile.
        TestBackend.await(() -> {
            // Each poll clicks again; the loop ends at the first dialog ShadowDialog has seen, and
            // that dialog is taken as the picker.
            row.performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        NumberPicker province = null;
        Button confirm = null;
        for (View v : views) {
            // The first NumberPicker in depth-first order is used as the province wheel. Each
            // Button found overwrites confirm, so the last Button in the tree is the one tapped.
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

        // The save is asynchronous, so the city is awaited first; once it has arrived, the
        // province is read from the same stored user.
        TestBackend.await(() -> "杭州".equals(backend.store.user(uid).get("city")));
        assertEquals("浙江", backend.store.user(uid).get("province"));
        TestBackend.await(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
    }

    /** A photo picked for an empty slot of the editor joins the user's photo, each shown once. */
    @Test
    public void u2PhotoAddedOnTheEditorIsShownOnce() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000323");
        // One picture is stored before the editor opens, so tile 0 holds it and tile 1 is the
        // empty slot tapped below.
        backend.store.user(uid).put("pictures", new ArrayList<>(List.of(backend.baseUrl() + "/files/r1")));
        UserInfoEditActivity activity = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        RecyclerView photos = activity.findViewById(R.id.mRv);
        BaseQuickAdapter<UserPhotoData, ?> tiles = (BaseQuickAdapter<UserPhotoData, ?>) photos.getAdapter();
        // Tile 0 stops being an add tile once the editor has loaded the stored picture.
        TestBackend.await(() -> !tiles.getData().get(0).isAdd());
        // The picker ignores a tap within 600 ms of its last one; a phone's clock has run since it booted.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", SystemClock.elapsedRealtime() - 600);
        // The photo permissions are granted first, so the slot tap is not held at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.getPhotoPermissions());
        photos.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvItemSelectFromGallery).performClick();
        File picture = new File(activity.getCacheDir(), "new.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        // The selector's result listener is called directly with one LocalMedia. Both its path and
        // its compress path point at the new 40×30 PNG.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));

        // Tile 1 turning from an add tile into a photo marks the new picture as taken in by the
        // editor.
        TestBackend.await(() -> !tiles.getData().get(1).isAdd());
        List<Object> shown = new ArrayList<>();
        for (UserPhotoData tile : tiles.getData()) {
            if (!tile.isAdd()) {
                shown.add(tile.getUrl());
            }
        }
        // The shown URLs must equal the stored list element by element and in order, so a photo
        // shown twice, or one missing, makes the lists differ.
        assertEquals(backend.store.user(uid).get("pictures"), shown);
    }

    /**
     * Adds view and then each of its descendants to out, depth-first in child index order.
     */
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
