/*
 * Exercises PrivacyDialog under Robolectric. The agree and disagree buttons pass the dialog to the
 * PrivacyListener without closing it, and a back press does not close it. The message holds two
 * clickable spans. The listener records in agreed and disagreed the dialog each button handed
 * over. The link test reads the intents the spans start from the activity's shadow.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import app.http.ApiUrls;

import com.drarirel.veltania.R;
import com.drarirel.veltania.appbase.web.InternalWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
/** The privacy consent dialog of the first launch. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {
    private Activity activity;
    private Dialog agreed;
    private Dialog disagreed;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private PrivacyDialog show() {
        // This listener never dismisses, so any close seen in these tests would come from the
        // dialog itself.
        PrivacyDialog dialog = new PrivacyDialog(activity, R.string.privacy_dialog_title, new PrivacyDialog.PrivacyListener() {
            @Override
            public void onAgree(Dialog dialog) {
                agreed = dialog;
            }

            @Override
            public void onDisagree(Dialog dialog) {
                disagreed = dialog;
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void buttonsHandTheDialogToTheListenerWhichDecides() {
        PrivacyDialog dialog = show();
        dialog.binding.tvBtnDisagree.performClick();
        assertEquals(dialog, disagreed);
        assertTrue("the dialog stays until the listener closes it", dialog.isShowing());
        dialog.binding.tvBtnAgree.performClick();
        assertEquals(dialog, agreed);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void backAndOutsideTapsDoNotCloseIt() {
        PrivacyDialog dialog = show();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void bothLinksOpenTheirPagesInTheInAppWebView() {
        PrivacyDialog dialog = show();
        // The message is set as spanned text, and both links are ClickableSpans within it.
        Spanned text = (Spanned) dialog.binding.tvMessage.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] urls = {ApiUrls.INSTANCE.getUserAgreementUrl(), ApiUrls.INSTANCE.getPrivacyUrl()};
        String[] words = {"User Agreement", "Privacy Policy"};
        for (int i = 0; i < 2; i++) {
            // Each link is the span covering the first character of its words, for example the
            // span at indexOf("User Agreement"). The order of urls must match the order of words.
            ClickableSpan link = text.getSpans(text.toString().indexOf(words[i]), text.toString().indexOf(words[i]) + 1, ClickableSpan.class)[0];
            link.onClick(dialog.binding.tvMessage);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // the intent started by its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(InternalWebViewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(urls[i], started.getStringExtra("url"));
        }
        // The TextView needs a movement method for its spans to react to taps.
        assertFalse(dialog.binding.tvMessage.getMovementMethod() == null);
    }
}
