package recommend;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.MainActivity;
import com.drarirel.veltania.call.create.CreateCallActivity;
import com.drarirel.veltania.mix.R;
import com.drarirel.veltania.mix.api.IMixApiService;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The main screen shows a man the online women in the "recommended girls" popup, with the call button's label. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFemaleListTest {

    @Test
    public void popupShowsTheOnlineWomen() throws Exception {
        ActivityController<MainActivity> main = mainWithOnlineWomen("13900000075");
        try {
            assertEquals("Video call", ((TextView) shownPopup().findViewById(R.id.tvBtnLabel)).getText().toString());
        } finally {
            main.destroy();
        }
    }

    @Test
    public void theCarouselStopsOnceACallIsAsked() throws Exception {
        ActivityController<MainActivity> main = mainWithOnlineWomen("13900000076", "13900000078");
        try {
            Dialog dialog = shownPopup();
            Banner<?, ?> banner = dialog.findViewById(R.id.banner);
            dialog.findViewById(R.id.layoutBtnCall).performClick();
            assertEquals(CreateCallActivity.class.getName(),
                    shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
            // while the call is being made the women no longer turn by themselves (they turn every 3 s)
            int page = banner.getCurrentItem();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals(page, banner.getCurrentItem());
        } finally {
            main.destroy();
        }
    }

    /** Women signed up with these phones and online; then the man Dan opens the main screen. */
    private static ActivityController<MainActivity> mainWithOnlineWomen(String... phones) throws Exception {
        BackendServer backend = TestBackend.start();
        for (String phone : phones) {
            Map<String, Object> her = backend.store.user(Accounts.smsLogin(backend, phone).getUserInfo().getUid());
            her.put("sex", 2);
            her.put("username", "Cora");
            her.put("online", 1);
        }
        MeTestSession.login(backend, "Dan", 1);
        // a new process: the mix service asks for the list once
        Axis.Companion.destroyService(IMixApiService.class);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static Dialog shownPopup() throws InterruptedException {
        Dialog[] dialog = {null};
        TestBackend.await(() -> (dialog[0] = ShadowDialog.getShownDialogs().stream()
                .filter(shown -> shown instanceof RecommendFemaleListDialog).findFirst().orElse(null)) != null);
        return dialog[0];
    }
}
