/*
 * Starts installation of an APK file. On Android O and newer, if the app may not request package
 * installs, it opens the unknown-sources settings screen and stops there. Otherwise it fires a
 * view intent for the APK, using a FileProvider content URI from Android N on and a file URI
 * before that.
 */
package app.locale;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.dorrolia.baseutil.log.FMLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;

public final class ApkInstaller {

    public static final ApkInstaller INSTANCE = new ApkInstaller();

    public final boolean canInstallApks(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }

    public final void installApk(Context context, String authority, String filePath) {
        boolean canInstall = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstallApks = context.getPackageManager().canRequestPackageInstalls();
            // Despite its name, canInstall is true when installs are not allowed, which routes to
            // the settings screen; the repeated SDK check is already implied by the enclosing
            // branch.
            canInstall = !canInstallApks &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        }
        if (canInstall) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                FMLog.INSTANCE.error("InstallApkUtil", e);
            }
            // The install intent is not started in this call.
            return;
        }

        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority must match a FileProvider the app declares for this path;
                // otherwise getUriForFile throws, and the catch reports the exception through
                // CrashReport.
                Uri contentUri = FileProvider.getUriForFile(context, authority, new File(filePath));
                i.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                i.setDataAndType(Uri.parse("file://" + filePath),
                        "application/vnd.android.package-archive");
            }
            context.startActivity(i);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

}
