/*
 * Tests WheelPicker, which shows a dialog with a WheelView of four job titles and reports the
 * chosen entry and position to its listener. OK reports the entry on the centre line and closes
 * the dialog; cancel closes it without reporting. The drag tests find the WheelView inside the
 * options picker and feed it hand-made touch events. They then let its scroll tasks finish before
 * pressing OK.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.drarirel.veltania.appbase.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Choosing one entry of a list in the wheel picker dialog (profile fields). */
@RunWith(RobolectricTestRunner.class)
public class WheelPickerTest {
    /**
     * Indices 0 to 3: "Teacher" is 1, and "Cook" at 3 is the last entry a fling can reach.
     */
    private static final List<String> JOBS = Arrays.asList("Doctor", "Teacher", "Driver", "Cook");

    private Activity activity;
    private String chosen;
    /**
     * A chosenPosition of -1 and a null chosen mean the listener has not been called.
     */
    private int chosenPosition = -1;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Dialog show(int selectedIndex) {
        // selectedIndex puts that entry on the centre line when the wheel opens; for example, 1
        // gives "Teacher" on an unmoved OK.
        WheelPicker<String> picker = new WheelPicker<>("Occupation", 18, 0xFF333333, 0xFF999999, selectedIndex, 300, 1.6f);
        picker.setListener((item, position) -> {
            chosen = item;
            chosenPosition = position;
        });
        picker.show(activity, JOBS);
        // The dialog is taken from Robolectric's record of the most recently shown dialog.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Searches the view tree depth first and returns the first WheelView found, or null if there
     * is none.
     */
    private static WheelView wheelOf(View view) {
        if (view instanceof WheelView) return (WheelView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WheelView found = wheelOf(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the wheel's scroll tasks run to the end, handling their messages on the main thread. */
    private static void settle() throws InterruptedException {
        // The real sleep lets the wheel's timed work run, and each idle handles the messages it
        // posted. 150 rounds of 10 ms allow about 1.5 s in all.
        for (int i = 0; i < 150; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void touch(WheelView wheel, int action, long time, float y) {
        // Only the time and y change between events, since the wheel scrolls vertically; x stays
        // at 100.
        MotionEvent event = MotionEvent.obtain(0, time, action, 100, y, 0);
        wheel.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void okReturnsTheEntryOnTheCentreLine() {
        Dialog dialog = show(1);
        assertTrue(dialog.isShowing());
        assertEquals("Occupation", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());

        dialog.findViewById(R.id.tvBtnOK).performClick();

        assertEquals("Teacher", chosen);
        assertEquals(1, chosenPosition);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelReturnsNothing() {
        Dialog dialog = show(2);
        dialog.findViewById(R.id.tvBtnCancel).performClick();

        assertEquals(null, chosen);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aSlowDragSettlesOnTheNearestEntry() throws InterruptedException {
        Dialog dialog = show(0);
        WheelView wheel = wheelOf(dialog.findViewById(R.id.optionspicker));
        // One entry's height in pixels, so the moves below are measured in entries.
        float step = wheel.getItemHeight();
        long t = SystemClock.uptimeMillis();
        touch(wheel, MotionEvent.ACTION_DOWN, t, 500);
        // a little more than one entry up, over two seconds: no fling, the wheel settles back to entry 1
        touch(wheel, MotionEvent.ACTION_MOVE, t + 1000, 500 - step * 0.6f);
        touch(wheel, MotionEvent.ACTION_MOVE, t + 2000, 500 - step * 1.3f);
        // The release comes at the same time and place as the last move, so it adds no speed.
        touch(wheel, MotionEvent.ACTION_UP, t + 2000, 500 - step * 1.3f);
        settle();

        dialog.findViewById(R.id.tvBtnOK).performClick();
        assertEquals("Teacher", chosen);
    }

    @Test
    public void aFastFlingStopsAtTheLastEntry() throws InterruptedException {
        Dialog dialog = show(0);
        WheelView wheel = wheelOf(dialog.findViewById(R.id.optionspicker));
        long t = SystemClock.uptimeMillis();
        // the finger moves little more than an entry, but fast: the wheel turns on to its end
        touch(wheel, MotionEvent.ACTION_DOWN, t, 500);
        // A 50 px move in 25 ms is 2000 px/s, enough for a fling that carries past the list's end
        // and stops at "Cook".
        touch(wheel, MotionEvent.ACTION_MOVE, t + 10, 480);
        touch(wheel, MotionEvent.ACTION_MOVE, t + 20, 460);
        touch(wheel, MotionEvent.ACTION_UP, t + 25, 450);
        settle();

        dialog.findViewById(R.id.tvBtnOK).performClick();
        assertEquals("Cook", chosen);
        assertEquals(3, chosenPosition);
    }
}
