/*
 * Checks the call permission guide, which the backend config key call_permission_guide switches on
 * or off. start writes that key into the backend store, forces AppConfigModel to fetch it and
 * waits, then returns a live Activity to show CallPermissionDialog on. With the guide on, OK asks
 * for camera and microphone and cancel runs the given callback without asking; with it off, the
 * permissions are requested straight away under the given request code.
 */
package com.drarirel.veltania.appbase.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;

import android.widget.ImageView;

import app.config.AppConfigModel;

import backend.BackendServer;
import backend.TestBackend;

import java.util.Arrays;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Explaining camera and microphone before a call. */
@RunWith(RobolectricTestRunner.class)
public class CallPermissionDialogTest {
    /**
     * Set by the fetchConfig callback, which may run off the test thread, and polled by
     * TestBackend.await.
     */
    private boolean loaded;

    private Activity start(int guide) throws Exception {
        BackendServer backend = TestBackend.start();
        // The store's config map is written under the store's own lock, as the server side holds
        // the same object.
        synchronized (backend.store) {
            backend.store.config.put("call_permission_guide", guide);
        }
        // true forces a fresh fetch, so the guide value just written is what the dialog reads
        // rather than an older cached config.
        AppConfigModel.instance.fetchConfig(true, config -> {
            loaded = true;
            return Unit.INSTANCE;
        });
        TestBackend.await(() -> loaded);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theGuideLeadsToThePermissionRequest() throws Exception {
        Activity activity = start(1);
        CallPermissionDialog.Companion.show(activity, 0, 1002, false, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CallPermissionDialog);
        assertTrue(dialog.isShowing());
        ImageView guide = dialog.findViewById(com.drarirel.veltania.appbase.R.id.svga);
        // The guide animation's drawable loads asynchronously, so the test waits for it before
        // pressing OK.
        TestBackend.await(() -> guide.getDrawable() != null);
        dialog.findViewById(com.drarirel.veltania.appbase.R.id.vBtnOk).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request code given to show (1002) is passed through unchanged to the permission
        // request.
        assertEquals(1002, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
    }

    @Test
    public void skippingGoesOnWithoutAsking() throws Exception {
        Activity activity = start(1);
        int[] confirmed = {0};
        CallPermissionDialog.Companion.show(activity, 1, 1003, true, () -> {
            confirmed[0]++;
            return Unit.INSTANCE;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.drarirel.veltania.appbase.R.id.vBtnCancel).performClick();
        assertEquals(1, confirmed[0]);
        // Cancelling runs the callback once and never reaches a permission request, so none is
        // recorded.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void withTheGuideOffThePermissionsAreAskedAtOnce() throws Exception {
        Activity activity = start(0);
        CallPermissionDialog.Companion.show(activity, 1, 1003, false, null);
        // With the guide set to 0 no guide dialog is shown and the request with code 1003 is made
        // immediately.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CallPermissionDialog);
        assertEquals(1003, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
