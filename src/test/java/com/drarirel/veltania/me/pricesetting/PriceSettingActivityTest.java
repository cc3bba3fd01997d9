/*
 * A logged-in user opens the price settings, where the video-call row starts at "Free". The user
 * taps the row to open a wheel dialog, turns the wheel to an index and confirms, steps that pick
 * shares between both tests. Index 1 is saved and shown as "20 diamonds/min" with a success toast.
 * Index 3, a class above the user's level, is refused with a points-limit toast and the row stays
 * "Free".
 */
package com.drarirel.veltania.me.pricesetting;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.contrarywind.view.WheelView;
import com.dorrolia.baseui.widget.FMSettingItemView;
import com.drarirel.veltania.me.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** A call price is picked on the wheel and saved; a class above the user's level is refused. */
@RunWith(RobolectricTestRunner.class)
public class PriceSettingActivityTest {
    /**
     * Searches the view tree depth-first for a WheelView, checking a view before its children and
     * the children in index order, and returns the first one found, or null when there is none.
     */
    private static WheelView findWheel(View view) {
        if (view instanceof WheelView) {
            return (WheelView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WheelView found = findWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the video-call price wheel, turns it to index and confirms. */
    private static PriceSettingActivity pick(int index) throws Exception {
        PriceSettingActivity activity = Robolectric.buildActivity(PriceSettingActivity.class).setup().get();
        FMSettingItemView row = activity.findViewById(R.id.vItemVideoCallPrice);
        // Waiting for "Free" makes sure the current price has loaded before the tap opens the
        // dialog.
        TestBackend.await(() -> "Free".contentEquals(row.mTvValue.getText()));
        MeTestSession.tap(row);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sets the wheel's current item directly instead of simulating a scroll.
        findWheel(dialog.getWindow().getDecorView()).setCurrentItem(index);
        MeTestSession.tap(dialog.findViewById(R.id.tvBtnOK));
        return activity;
    }

    @Test
    public void pickedPriceIsSavedAndShown() throws Exception {
        BackendServer backend = TestBackend.start();
        MeTestSession.login(backend, "Lia", 2);
        // Index 1 is expected to show as "20 diamonds/min" once it is saved.
        PriceSettingActivity activity = pick(1);
        FMSettingItemView row = activity.findViewById(R.id.vItemVideoCallPrice);
        // The row text updates only after the save, so the test waits for it before reading the
        // success toast.
        TestBackend.await(() -> "20 diamonds/min".contentEquals(row.mTvValue.getText()));
        assertEquals(activity.getString(R.string.setting_price_setting_update_price_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void classAboveTheUsersLevelIsRefused() throws Exception {
        BackendServer backend = TestBackend.start();
        MeTestSession.login(backend, "Mai", 2);
        // Index 3 is the class the user's level does not allow.
        PriceSettingActivity activity = pick(3);
        // This is asserted with no await, so the refusal toast is expected on the OK tap itself.
        assertEquals(activity.getString(R.string.setting_price_last_week_points_limit_warm), ShadowToast.getTextOfLatestToast());
        // The row keeping "Free" shows the refused price was not applied.
        assertEquals("Free", ((FMSettingItemView) activity.findViewById(R.id.vItemVideoCallPrice)).mTvValue.getText().toString());
    }
}
