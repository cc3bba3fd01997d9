/*
 * Drives CommonDialog under Robolectric with configs from
 * DialogConfigBuildersKt.CommonDialogConfig. The tests check its text, button visibility, layout
 * order, handling of back presses and routing of clicks. The shared listener counts clicks in
 * positive and negative, and only onPositive dismisses. That lets the tests tell whether the
 * dialog or the listener closed it. When the positive button carries a link, the link is opened
 * instead of the listener being called.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
/** The common two-button dialog that Splash, upgrade and permission prompts are built on. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {
    private Activity activity;
    private int positive;
    private int negative;

    /**
     * onNegative does not dismiss, so a dialog still showing after a negative click shows that
     * CommonDialog does not close itself on that button.
     */
    private final CommonDialog.CommonListener listener = new CommonDialog.CommonListener() {
        @Override
        public void onPositive(Dialog dialog) {
            positive++;
            dialog.dismiss();
        }

        @Override
        public void onNegative(Dialog dialog) {
            negative++;
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private CommonDialog show(CommonDialogConfig config) {
        CommonDialog dialog = new CommonDialog(activity, config, listener, "test");
        dialog.show();
        return dialog;
    }

    @Test
    public void textAndButtonsFollowTheConfig() {
        // The message holds a literal backslash-n, and the dialog shows it as a real line break.
        // The two flags after the link are false here and back is ignored below.
        // missingPartsAreHidden sets both true, and there back closes the dialog.
        CommonDialog dialog = show(DialogConfigBuildersKt.CommonDialogConfig("Title", 0, "line one\\nline two", 0, false,
                "", com.drarirel.veltania.appbase.R.string.common_cancel, "OK", null, 0, false, false, 0xFF999999, 0xFFE72A37, 0));
        assertEquals("Title", dialog.binding.tvTitle.getText().toString());
        assertEquals("line one\nline two", dialog.binding.tvMessage.getText().toString());
        assertEquals("OK", dialog.binding.tvPositiveButton.getText().toString());
        assertEquals(View.VISIBLE, dialog.binding.tvNegativeButton.getVisibility());
        assertEquals(View.VISIBLE, dialog.binding.vBtnDivider.getVisibility());
        // Runs pending main-thread work so the views are laid out and have positions and sizes
        // before the geometry checks.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(dialog.binding.tvTitle.getBottom() <= dialog.binding.tvMessage.getTop());
        assertTrue(dialog.binding.tvNegativeButton.getWidth() > 0 && dialog.binding.tvPositiveButton.getHeight() > 0);
        dialog.onBackPressed();
        assertTrue("not cancelable", dialog.isShowing());

        // The click counts once, but the dialog stays open because this listener's onNegative does
        // not dismiss it.
        dialog.binding.tvNegativeButton.performClick();
        assertEquals(1, negative);
        assertTrue("the listener decides about closing", dialog.isShowing());
        dialog.binding.tvPositiveButton.performClick();
        assertEquals(1, positive);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPositiveLinkIsRoutedInsteadOfCallingTheListener() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonDialog dialog = show(DialogConfigBuildersKt.CommonDialogConfig("Offer", 0, "", 0, false,
                "", 0, "See", "https://example.org/offer", 0, true, true, 0, 0, 0));
        // With a link in the positive field, the click closes the dialog and starts an activity
        // for that Uri, leaving positive at 0.
        dialog.binding.tvPositiveButton.performClick();
        assertEquals(0, positive);
        assertFalse(dialog.isShowing());
        assertEquals(Uri.parse("https://example.org/offer"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void missingPartsAreHidden() {
        CommonDialog dialog = show(DialogConfigBuildersKt.CommonDialogConfig("", 0, "Just a note", 0, false,
                "", 0, "OK", null, 0, true, true, 0, 0, 0));
        // An empty title and a zero negative text id hide those views; the check accepts either
        // GONE or INVISIBLE.
        assertTrue(dialog.binding.tvTitle.getVisibility() != View.VISIBLE);
        assertTrue(dialog.binding.tvNegativeButton.getVisibility() != View.VISIBLE);
        assertTrue("a single button stands alone", dialog.binding.vBtnDivider.getVisibility() != View.VISIBLE);
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }
}
