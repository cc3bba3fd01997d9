/*
 * Exercises UpgradeModel against the test backend. publish fills the shared AppbaseRoutes.RELEASE
 * map, which the backend serves as the latest release. check runs checkUpgrade and waits for its
 * answer. The tests then show the upgrade dialog, drive the download service or try to dismiss a
 * forced upgrade. RELEASE and PACKAGES are static, so tearDown clears them after each test.
 */
package app.upgrade2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.dialog2.CommonDialog;
import app.locale.AppVersion;
import app.storage.CacheTypes;
import app.response.CommonResponse;
import app.response.ResultCallback;

import backend.AppbaseRoutes;
import backend.BackendServer;
import backend.TestBackend;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.upgrade.UpgradeNotificationService;
import com.drarirel.veltania.appbase.biz.upgrade.UpgradeResp;

import fileloader.FileUploadHelper;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Checking for a new version and offering it. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckTest {
    /**
     * Written by the check callback and read by check once answered is true; answered is reset
     * before each check so a stale answer is not reused.
     */
    private CommonResponse<UpgradeResp> answer;
    private boolean answered;

    @After
    public void tearDown() {
        AppbaseRoutes.RELEASE.clear();
        AppbaseRoutes.PACKAGES.clear();
    }

    private void publish(BackendServer backend, int latest, int force) {
        AppbaseRoutes.RELEASE.put("download_url", backend.baseUrl() + "/files/veltania.apk");
        // Callers pass the installed version code plus one to get an offer, or 1 to get none.
        AppbaseRoutes.RELEASE.put("latest_version_code", latest);
        AppbaseRoutes.RELEASE.put("latest_version_name", "9.9");
        AppbaseRoutes.RELEASE.put("min_version_code", 0);
        AppbaseRoutes.RELEASE.put("max_version_code", latest);
        AppbaseRoutes.RELEASE.put("upgrade_content", "Faster calls");
        // force 1 makes the dialog one the user cannot dismiss with back, while 0 leaves it an
        // ordinary offer.
        AppbaseRoutes.RELEASE.put("force", force);
    }

    private UpgradeResp check() throws Exception {
        answered = false;
        // Only onError is overridden, and the test waits on it alone, so checkUpgrade's answer,
        // including a release, arrives through onError here.
        UpgradeModel.INSTANCE.checkUpgrade(new ResultCallback<CommonResponse<UpgradeResp>>() {
            @Override
            public void onError(CommonResponse<UpgradeResp> data, HttpErrorRsp error) {
                answer = data;
                answered = true;
            }
        });
        TestBackend.await(() -> answered);
        // getData is null when no newer release is offered, as in
        // anAppAsNewAsTheReleaseGetsNothing.
        return answer.getData();
    }

    @Test
    public void aNewerReleaseIsOfferedAndDownloadedInTheBackground() throws Exception {
        BackendServer backend = TestBackend.start();
        Context context = RuntimeEnvironment.getApplication();
        publish(backend, AppVersion.getVersionCode(context) + 1, 0);

        UpgradeResp release = check();
        assertNotNull(release);
        assertTrue(UpgradeModel.INSTANCE.isUpgradeValid(context, release));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Services the Application already started are cleared, so the next started service is the
        // one the dialog starts.
        shadowOf(activity).clearStartedServices(); // those the Application started (JPush's)
        UpgradeModel.INSTANCE.showUpgradeDialog(activity, release, false);
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("Faster calls", dialog.binding.tvMessage.getText().toString());
        // Tapping the positive button closes the dialog and starts UpgradeNotificationService with
        // the release under the data extra.
        dialog.binding.tvPositiveButton.performClick();
        assertFalse(dialog.isShowing());
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(UpgradeNotificationService.class.getName(), service.getComponent().getClassName());
        assertEquals(release, service.getSerializableExtra("data"));
    }

    @Test
    public void theBackgroundDownloadEndsInAnInstallableNotification() throws Exception {
        BackendServer backend = TestBackend.start();
        Context context = RuntimeEnvironment.getApplication();
        byte[] apk = "PK-not-really-an-apk".getBytes();
        AppbaseRoutes.PACKAGES.put("veltania-9.9.apk", apk);
        publish(backend, AppVersion.getVersionCode(context) + 1, 0);
        // Replaces the URL that publish set, so the download hits the PACKAGES entry holding the
        // apk bytes.
        AppbaseRoutes.RELEASE.put("download_url", backend.baseUrl() + "/download/veltania-9.9.apk");
        UpgradeResp release = check();

        // As the Application does at start.
        Intent start = new Intent(context, UpgradeNotificationService.class).putExtra("data", release);
        // startCommand(0, 1) passes no flags and start id 1, as a first start would.
        Robolectric.buildService(UpgradeNotificationService.class, start).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        TestBackend.await(() -> {
            // Notification id 100 is polled until its title is the completed-download text, since
            // the download finishes in the background.
            Notification shown = shadowOf(manager).getNotification(100);
            return shown != null && "下载完成 点击安装".equals(shadowOf(shown).getContentTitle().toString());
        });
        // The file is saved at the cache path derived from the download URL and must hold exactly
        // the served bytes.
        File saved = new File(FileUploadHelper.INSTANCE.getCacheFilePath(CacheTypes.defaultCache, release.getDownloadUrl()));
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void anAppAsNewAsTheReleaseGetsNothing() throws Exception {
        BackendServer backend = TestBackend.start();
        // A latest version code of 1 is not above the installed one, so no release comes back.
        publish(backend, 1, 0);
        assertNull(check());
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(UpgradeModel.INSTANCE.isUpgradeValid(context, null));
    }

    @Test
    public void aForcedUpgradeCannotBeDismissed() throws Exception {
        BackendServer backend = TestBackend.start();
        Context context = RuntimeEnvironment.getApplication();
        publish(backend, AppVersion.getVersionCode(context) + 1, 1);
        UpgradeResp release = check();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity).clearStartedServices(); // those the Application started (JPush's)
        UpgradeModel.INSTANCE.showUpgradeDialog(activity, release, false);
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        // Back is ignored for a forced upgrade, so the dialog stays showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
