package com.drarirel.veltania.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (`mvn -B test -Pstart`, see the pom's "start" profile): starts the app as its
 * users do, with Robolectric as the host. The backend stand-in serves on loopback, Robolectric
 * creates the Application (this package's robolectric.properties names it), the manifest's content
 * providers are created (as Android does when the process starts; Robolectric doesn't), then the launcher
 * activity of the manifest opens and each activity that the app itself starts is followed. Each
 * screen reached is printed and drawn to target/start/NN-Name.png (a dialog on it too). The one
 * thing done for the user is the consent in the first launch's privacy dialog. The profile's
 * settings point AppConfig's URLs at the stand-in. Not a test: its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final int MAX_SCREENS = 12;
    private static final File OUT = new File("target/start");

    private int shots;

    @BeforeClass
    public static void startBackend() throws Exception {
        System.out.println("[start] backend stand-in at " + BackendServer.start().baseUrl());
    }

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application " + app.getClass().getName()
                + ", API " + System.getProperty("veltania.api.url"));
        int flags = PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA;
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), flags).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            System.out.println("[start] provider " + provider.name);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Dialog answered = null;
        for (int i = 0; intent != null && i < MAX_SCREENS; i++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Dialog dialog = settle(app, answered);
            shot(activity.getWindow().getDecorView(), type.getSimpleName(), "screen " + type.getName());
            if (dialog != null) {
                shot(dialog.getWindow().getDecorView(), type.getSimpleName() + "-" + dialog.getClass().getSimpleName(), "  dialog " + dialog.getClass().getName());
                View agree = dialog.findViewById(app.getResources().getIdentifier("tvBtnAgree", "id", app.getPackageName()));
                if (agree != null && shadowOf(app).peekNextStartedActivity() == null) {
                    System.out.println("[start]   the user agrees to the privacy policy");
                    agree.performClick();
                    answered = dialog;
                    settle(app, answered);
                }
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("[start] done: " + shots + " screens in " + OUT.getPath()
                + (intent == null ? "; the last one waits for the user" : ""));
    }

    /**
     * Runs the main looper (answers of the backend arrive on it) until the app starts an activity
     * or shows a new dialog, at most 5 s; returns the dialog showing then.
     */
    private static Dialog settle(Application app, Dialog answered) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5_000;
        Dialog dialog = null;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            dialog = ShadowDialog.getLatestDialog();
            boolean newDialog = dialog != null && dialog != answered && dialog.isShowing();
            if (shadowOf(app).peekNextStartedActivity() != null || newDialog) {
                break;
            }
            Thread.sleep(20);
        }
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void shot(View view, String name, String label) throws Exception {
        shots++;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(OUT, String.format("%02d-%s.png", shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] " + label + " -> " + file.getPath());
    }
}
