/*
 * A single Robolectric check: the app name resource reads Veltania, and FaceAuthUrls returns
 * exactly the expected face-auth return link. That link's scheme and host must match what the
 * splash screen compares incoming links against.
 */
package app.router;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.drarirel.veltania.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash screen recognises the face-auth return link by this URL. */
@RunWith(RobolectricTestRunner.class)
public class FaceAuthUrlsTest {
    @Test
    public void faceAuthLinkIsBuiltFromTheAppSchemeAndHost() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Veltania", context.getString(R.string.app_name));
        assertEquals("sampleapp://m.sample.example/auth/faceAuth", FaceAuthUrls.INSTANCE.getFaceAuthUrl());
    }
}
