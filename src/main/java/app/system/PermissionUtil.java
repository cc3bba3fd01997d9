/*
 * Wraps EasyPermissions for checking and requesting runtime permissions. Checks run against the
 * top activity from ActivityStackManager. Requests are built with a rationale string resource and
 * the app's AlertDialogTheme.
 */
package app.system;

import android.app.Activity;

import app.activity.ActivityStackManager;
import com.drarirel.veltania.appbase.R;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public final class PermissionUtil {
    public static final PermissionUtil INSTANCE = new PermissionUtil();

    public static boolean hasPermissions(String... permissionArr) {
        Activity activity = ActivityStackManager.INSTANCE.getTopActivity();
        // With no activity on the stack, the check reports false instead of failing.
        if (activity == null) {
            return false;
        }
        return EasyPermissions.hasPermissions(activity, permissionArr);
    }

    public static void requestPermissions(
            Activity host,
            int requestCode,
            int rationale,
            String[] permissionArr
    ) {
        requestPermissions(host, requestCode, rationale, permissionArr, true);
    }

    public static void requestPermissions(
            Activity host,
            int requestCode,
            int rationale,
            String[] permissionArr,
            boolean cancelable
    ) {
        PermissionRequest.Builder builder = new PermissionRequest.Builder(
                host, requestCode, permissionArr
        );
        // rationale is a string resource id for the explanation text that EasyPermissions shows.
        builder.setRationale(rationale);
        builder.setTheme(R.style.AlertDialogTheme);

        EasyPermissions.requestPermissions(builder.build());
    }

}
