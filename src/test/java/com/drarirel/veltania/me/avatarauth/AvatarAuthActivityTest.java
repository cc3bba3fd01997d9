package com.drarirel.veltania.me.avatarauth;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import app.me.avatarauth.AvatarAuthViewModel;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * E5: a selfie that matches the avatar verifies the user and opens the result page. The picture
 * comes to the page's view model as the picker's result callback hands it on.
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
        new ViewModelProvider(activity).get(AvatarAuthViewModel.class).uploadAndRequestNewAvatar(selfie.getPath());

        TestBackend.await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AvatarAuthResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, MeTestSession.user(backend, uid).get("avatarAuth"));
    }
}
