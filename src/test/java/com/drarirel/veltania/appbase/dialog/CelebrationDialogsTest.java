/*
 * Shows three celebration dialogs on a live Activity and checks what they display and how each can
 * be closed: the task reward strips HTML from its reward text and runs its callback only from its
 * own button, the level-up text shows the level and closes on back, and the diamond reward ignores
 * back until its button is tapped. Each callback bumps the shared confirmed counter, and
 * assertShown lays out the main looper before checking a view has a size and, for text views, a
 * non-empty word.
 */
package com.drarirel.veltania.appbase.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import app.dialog2.DiamondRewardDialog;

import com.drarirel.veltania.appbase.biz.im.custom.IMNtfTalroZoTaskCompleteNotify;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import kotlin.Unit;
import user.level.UserLevelUpgrade;

/** The reward and level-up pop-ups. */
@RunWith(RobolectricTestRunner.class)
public class CelebrationDialogsTest {
    private Activity activity;
    /**
     * Bumped by the dialogs' confirm callbacks; JUnit makes a new test instance per test, so it
     * starts at 0 each time.
     */
    private int confirmed;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aFinishedTaskShowsItsRewardAndTheButtonRunsTheNextStep() {
        RewardTaskCompleteDialog dialog = new RewardTaskCompleteDialog(activity, () -> {
            confirmed++;
            return Unit.INSTANCE;
        });
        dialog.show();
        // The reward text carries HTML, so the asserted "+20 diamonds" shows that the dialog
        // renders the markup and drops the b tags.
        dialog.bindNotify(new IMNtfTalroZoTaskCompleteNotify("Task done", "", "<b>+20</b> diamonds", "Daily check-in", "Claim"));
        TextView reward = dialog.findViewById(com.drarirel.veltania.appbase.R.id.tvReward);
        assertEquals("+20 diamonds", reward.getText().toString());
        // The close control is found by its description text on the window's decor view.
        android.view.View close = com.drarirel.veltania.message.Shown.described(dialog.getWindow().getDecorView(), "Close");
        assertShown(close);
        assertShown(dialog.findViewById(com.drarirel.veltania.appbase.R.id.tvBtn));
        close.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("closing is not claiming", 0, confirmed);

        // The same dialog instance is shown again to check that its button, unlike close, runs the
        // callback once and dismisses it.
        dialog.show();
        dialog.findViewById(com.drarirel.veltania.appbase.R.id.tvBtn).performClick();
        assertEquals(1, confirmed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aLevelUpShowsTheNewLevel() {
        UserLevelUpgrade info = new UserLevelUpgrade();
        info.level = 5;
        info.message = "You reached <b>level 5</b>";
        new UserLevelUpgradeDialog(activity, info).show();
        // Read back from ShadowDialog to check the instance Robolectric actually saw shown.
        UserLevelUpgradeDialog dialog = (UserLevelUpgradeDialog) ShadowDialog.getLatestDialog();
        // level 5 is shown as "Lv5", and the message below loses its HTML tags.
        assertEquals("Lv5", ((TextView) dialog.findViewById(com.drarirel.veltania.appbase.R.id.tvNewLevel)).getText().toString());
        assertEquals("You reached level 5", ((TextView) dialog.findViewById(com.drarirel.veltania.appbase.R.id.tvContent)).getText().toString());
        assertShown(dialog.findViewById(com.drarirel.veltania.appbase.R.id.tvBtnConfirm));
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDiamondRewardStaysUntilItsButtonIsTapped() {
        DiamondRewardDialog dialog = new DiamondRewardDialog(activity, 30, () -> {
            confirmed++;
            return Unit.INSTANCE;
        });
        dialog.show();
        assertEquals("30", dialog.viewBinding.tvDiamondNum.getText().toString());
        assertShown(dialog.viewBinding.tvButton);
        // Back leaves this dialog open, unlike the level-up dialog, so only the button can dismiss
        // it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.viewBinding.tvButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, confirmed);
    }

    /** What the user taps is on screen with a size; a button has a word. */
    private static void assertShown(android.view.View view) {
        // Views have no width or height until the posted layout pass runs, so the main looper is
        // idled first.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        if (view instanceof TextView) {
            assertTrue(((TextView) view).getText().length() > 0);
        }
    }
}
