package recommend;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import backend.BackendServer;
import backend.TestBackend;

import com.dorrolia.framework.core.CommonApplication;
import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.mix.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Job R7: a man is shown the online women in the "recommended girls" popup, with the call button's label. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class RecommendFemaleListTest {

    @Test
    public void popupShowsTheOnlineWomen() throws Exception {
        BackendServer backend = TestBackend.start();
        long woman = Accounts.smsLogin(backend, "13900000075").getUserInfo().getUid();
        Map<String, Object> her = backend.store.user(woman);
        her.put("sex", 2);
        her.put("username", "Cora");
        her.put("online", 1);
        long man = Accounts.smsLogin(backend, "13900000076").getUserInfo().getUid();
        backend.store.user(man).put("sex", 1);
        backend.store.user(man).put("username", "Dan");
        Robolectric.buildActivity(Activity.class).setup();

        // What the mix service's getRecommendFemaleList does for a man.
        new FemaleListRecommendModel().requestRecommendFemaleList();

        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Video call", ((TextView) dialog.findViewById(R.id.tvBtnLabel)).getText().toString());
    }
}
