/*
 * Drives the overlay permission through ShadowSettings and checks the floating-window row of the
 * permission guide in both states. While the permission is not granted, the row shows the
 * go-to-settings text and a tap starts the system overlay permission screen. Once it is granted
 * and the screen passes through pause and resume, the row shows the granted text and a tap starts
 * nothing.
 */
package com.drarirel.veltania.me.setting;

import backend.MeTestSession;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.drarirel.veltania.me.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The permission guide shows each permission's state and opens its system page. */
@RunWith(RobolectricTestRunner.class)
public class PermissionGuideActivityTest {
    @Test
    public void floatWindowRowOpensItsSettingUntilGranted() {
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<PermissionGuideActivity> controller = Robolectric.buildActivity(PermissionGuideActivity.class).setup();
        PermissionGuideActivity activity = controller.get();
        TextView state = activity.findViewById(R.id.tvBtnSettingFloatWindow);
        assertEquals(activity.getString(R.string.permission_guide_go_setting), state.getText().toString());

        MeTestSession.tap(activity.findViewById(R.id.layoutFloatWindow));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        // The granted state is expected only after this pause and resume, so the row's state is
        // re-read when the screen returns.
        controller.pause().resume();
        // The granted text is compared as a literal string, while the not-granted text comes from
        // a resource.
        assertEquals("已开启", state.getText().toString());
        MeTestSession.tap(activity.findViewById(R.id.layoutFloatWindow));
        // A null intent means the second tap started no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
