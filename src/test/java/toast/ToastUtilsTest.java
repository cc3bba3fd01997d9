/*
 * Checks two behaviours of ToastUtils.showToast: text made only of spaces shows no toast, and a
 * delayed toast appears only after the main looper has advanced by its delay.
 */
package toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Before
    public void setUp() {
    }

    @Test
    public void blankTextShowsNoToastAndADelayedToastWaitsItsTime() {
        ToastUtils.showToast("   ");
        // No toast has been shown before this point in the test, so null proves the blank text was
        // dropped.
        assertNull(ShadowToast.getTextOfLatestToast());

        ToastUtils.showToast("Saved", android.widget.Toast.LENGTH_SHORT, 400L);
        // With a 400 ms delay nothing appears yet, because the main looper has not been advanced.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Advancing the paused main looper by exactly the delay runs the posted toast.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }
}
