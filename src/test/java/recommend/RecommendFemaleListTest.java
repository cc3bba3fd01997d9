package recommend;

import android.app.Dialog;
import android.widget.TextView;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.MainActivity;
import com.drarirel.veltania.mix.R;
import com.drarirel.veltania.mix.api.IMixApiService;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** The main screen shows a man the online women in the "recommended girls" popup, with the call button's label. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFemaleListTest {

    @Test
    public void popupShowsTheOnlineWomen() throws Exception {
        BackendServer backend = TestBackend.start();
        long woman = Accounts.smsLogin(backend, "13900000075").getUserInfo().getUid();
        Map<String, Object> her = backend.store.user(woman);
        her.put("sex", 2);
        her.put("username", "Cora");
        her.put("online", 1);
        MeTestSession.login(backend, "Dan", 1);
        // a new process: the mix service asks for the list once
        Axis.Companion.destroyService(IMixApiService.class);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            Dialog[] dialog = {null};
            TestBackend.await(() -> (dialog[0] = ShadowDialog.getShownDialogs().stream()
                    .filter(shown -> shown instanceof RecommendFemaleListDialog).findFirst().orElse(null)) != null);
            assertEquals("Video call", ((TextView) dialog[0].findViewById(R.id.tvBtnLabel)).getText().toString());
        } finally {
            main.destroy();
        }
    }
}
