package com.drarirel.veltania.me.avatarauth;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.drarirel.veltania.me.R;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A selfie that matches the avatar verifies the user and opens the result page. The user
 * starts from the page's button and the confirm dialog; the camera picker hands the picture back.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarAuthActivityTest {
    @Test
    public void matchingSelfieVerifiesTheUser() throws Exception {
        BackendServer backend = TestBackend.start();
        // The uploader as the application sets it up at start.
        long uid = MeTestSession.login(backend, "Ada", 2);
        byte[] photo = {1, 2, 3, 4, 5};
        MeTestSession.setAvatar(backend, uid, photo);
        File selfie = File.createTempFile("selfie", ".jpg");
        Files.write(selfie.toPath(), photo);

        AvatarAuthActivity activity = Robolectric.buildActivity(AvatarAuthActivity.class).setup().get();
        MeTestSession.tap(activity.findViewById(R.id.tvBtnAuth));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The picker ignores a tap within 600 ms of its last one (none in a new process); the user
        // reads the dialog for a second.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(confirm.findViewById(R.id.ivBtnClose).getWidth() > 0);
        MeTestSession.tap(confirm.findViewById(R.id.tvPositiveButton));
        LocalMedia media = new LocalMedia();
        media.setPath(selfie.getPath());
        media.setCompressPath(selfie.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));

        TestBackend.await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AvatarAuthResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, MeTestSession.user(backend, uid).get("avatarAuth"));
    }
}
