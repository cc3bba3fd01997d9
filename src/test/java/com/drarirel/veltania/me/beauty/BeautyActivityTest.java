/*
 * Opens BeautyActivity as a logged-in user with camera and media permissions granted. It moves the
 * first SeekBar inside the beauty panel by one key step, then either saves or backs out without
 * saving. A second BeautyActivity is built afterwards, and the value its slider shows tells which
 * position was kept. Controls are located by walking the view tree for a type and label, since the
 * test reaches them by their shown text.
 */
package com.drarirel.veltania.me.beauty;

import android.Manifest;
import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.drarirel.veltania.me.R;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A beauty slider moved and saved is what the page shows the next time. */
@RunWith(RobolectricTestRunner.class)
public class BeautyActivityTest {
    /**
     * Depth-first search in child order that returns the first view of the given type whose text
     * equals the given text; a null text matches any view of that type. With a text, the view is
     * cast to TextView, so text searches only suit TextView types. Returns null when nothing
     * matches.
     */
    static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static BeautyActivity open() throws Exception {
        BackendServer backend = TestBackend.start();
        MeTestSession.login(backend, "Bea", 2);
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the activity is built, so its setup finds them
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        return Robolectric.buildActivity(BeautyActivity.class).setup().get();
    }

    /** The user moves the page's first slider up a step; returns its new position. */
    private static int moveFirstSlider(BeautyActivity activity) {
        SeekBar slider = find(activity.findViewById(R.id.faceUnityView), SeekBar.class, null);
        int before = slider.getProgress();
        // A right-arrow key press steps the slider by its key increment, which moves it without
        // any touch coordinates.
        slider.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(slider.getProgress() > before);
        return slider.getProgress();
    }

    @Test
    public void aSavedSliderIsKept() throws Exception {
        BeautyActivity activity = open();
        int moved = moveFirstSlider(activity);
        // The save button is found by its label string, so the test follows the text the user
        // sees.
        MeTestSession.tap(find(activity.getWindow().getDecorView(), TextView.class, activity.getString(R.string.beauty_save)));
        assertTrue(activity.isFinishing());
        assertEquals("Beauty filters saved", ShadowToast.getTextOfLatestToast());

        // A new activity showing the moved value shows that the value was stored beyond the first
        // instance.
        BeautyActivity again = Robolectric.buildActivity(BeautyActivity.class).setup().get();
        assertEquals(moved, find(again.findViewById(R.id.faceUnityView), SeekBar.class, null).getProgress());
    }

    @Test
    public void leavingWithUnsavedChangesAsksAndDiscardsOnNo() throws Exception {
        BeautyActivity activity = open();
        int before = find(activity.findViewById(R.id.faceUnityView), SeekBar.class, null).getProgress();
        moveFirstSlider(activity);

        // Back with an unsaved change must leave the page open and raise a dialog instead.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing not to save from the dialog closes the page.
        MeTestSession.tap(find(dialog.getWindow().getDecorView(), TextView.class, activity.getString(R.string.beauty_no_save)));
        assertTrue(activity.isFinishing());

        BeautyActivity again = Robolectric.buildActivity(BeautyActivity.class).setup().get();
        // The next page shows the value from before the move, so the change was dropped.
        assertEquals(before, find(again.findViewById(R.id.faceUnityView), SeekBar.class, null).getProgress());
    }
}
