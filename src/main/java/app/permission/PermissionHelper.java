/*
 * Picks permission sets by Android version and call type, checks and requests them, and shows two
 * dialogs: a warning before asking and a denied dialog afterwards. requestCallPermissions stamps
 * the request time for each request code in a shared map, and isPermanentlyDenied later compares
 * that stamp with the current time. Both dialogs are built from a CommonDialogConfig with a cancel
 * button and an enable-permission button. Their clicks go to PermissionWarnListener or
 * PermissionDeniedListener.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import app.ui.ext.DialogExtKt;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.functions.Function0;

import app.system.PermissionUtil;
import app.activity.ActivityStackManager;
import app.dialog2.CommonDialog;
import app.dialog2.CommonDialogConfig;
import app.keyboard.AvatarAuthNavigator;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import maps.MapUtils;
import rom.BadgeSettings;
import app.tip.TipHelper;

public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();
    /**
     * Last request time in milliseconds for each request code. A repeat request for the same code
     * overwrites the earlier time.
     */
    public static final Map<Integer, Long> permissionRequestTimes = new LinkedHashMap<>();

    /**
     * The listener receives both callbacks plus the request code, rationale and permissions, so
     * its positive button can start the request itself. The dialog is shown through
     * showAndRegisterDialog.
     */
    public static CommonDialog createPermissionWarnDialog(Activity activity, int requestCode, String title, String message, int rationaleRes, String[] perms, Function0<Boolean> positiveCallback, Function0<Boolean> negativeCallback) {
        CommonDialog commonDialog = new CommonDialog(activity, new CommonDialogConfig(title, 0, message, 0, false, null, R.string.common_cancel, null, null, R.string.go_and_enable_permission, false, false, 0, 0, 0, 32186, null), new PermissionWarnListener(negativeCallback, positiveCallback, activity, requestCode, rationaleRes, perms), "showPermissionWarnDialog");
        DialogExtKt.showAndRegisterDialog(commonDialog);
        return commonDialog;
    }

    /**
     * Bits 64 and 128 of mask null out the positive and negative callbacks.
     * showPhotoPermissionRationale passes 192, which sets both bits, so neither callback is used.
     */
    public static CommonDialog createPermissionWarnDialog$default(PermissionHelper permissionHelper, Activity activity, int requestCode, String title, String message, int rationaleRes, String[] perms, Function0 positiveCallback, Function0 negativeCallback, int mask, Object marker) {
        return permissionHelper.createPermissionWarnDialog(activity, requestCode, title, message, rationaleRes, perms, (mask & 64) != 0 ? null : positiveCallback, (mask & 128) != 0 ? null : negativeCallback);
    }

    public static String[] getAudioRecordPermissions() {
        // From API 33 (TIRAMISU), media access uses the three READ_MEDIA permissions. Older
        // versions use the external storage read and write pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{"android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"};
        }
        return new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    }

    public static boolean isPermanentlyDenied(int requestCode) {
        // An unrecorded code defaults to 0, so elapsed is the full current epoch time and the
        // result is true.
        long longValue = ((Number) MapUtils.getOrDefault(permissionRequestTimes, Integer.valueOf(requestCode), 0L)).longValue();
        long elapsed = System.currentTimeMillis() - longValue;
        FMLog.INSTANCE.debug("PermissionHelper", "somePermissionPermanentlyDenied " + elapsed);
        // A gap of 500 ms or more since the request counts as permanent. Example: a request
        // recorded at 10000 and checked at 10300 gives 300, so the branch below runs and false is
        // returned.
        if (elapsed >= 500) {
            return true;
        }
        // Below the threshold, the top activity shows a tip when badge settings are enabled and
        // otherwise calls openAuth. With no top activity nothing is shown, but false is still
        // returned.
        Activity topActivity = ActivityStackManager.instance.getTopActivity();
        if (topActivity != null) {
            if (BadgeSettings.isBadgeEnabled()) {
                TipHelper.showTip(topActivity);
            } else {
                AvatarAuthNavigator.INSTANCE.openAuth(topActivity);
            }
        }
        return false;
    }

    public static void recordPermissionRequestTime(int requestCode) {
        permissionRequestTimes.put(Integer.valueOf(requestCode), Long.valueOf(System.currentTimeMillis()));
    }

    /**
     * The title and message are literal strings, while the button labels come from resources.
     */
    public static void showPhotoPermissionRationale(Activity activity, int requestCode, int rationaleRes) {
        createPermissionWarnDialog$default(INSTANCE, activity, requestCode, "上传照片权限申请", "需要开启“相册”、“摄像头”和“存储”权限，才能使用上传照片功能", rationaleRes, getPhotoPermissions(), null, null, 192, null);
    }

    /**
     * Returns true without any UI when every photo permission is held. Otherwise it shows the
     * warning dialog and returns false, leaving the request to the dialog's positive button.
     */
    public static boolean checkPhotoPermission(Activity activity, int requestCode) {
        String[] photoPermissions = getPhotoPermissions();
        // Arrays.copyOf passes a fresh copy as the varargs array.
        if (EasyPermissions.hasPermissions(activity, Arrays.copyOf(photoPermissions, photoPermissions.length))) {
            return true;
        }
        showPhotoPermissionRationale(activity, requestCode, R.string.photo_permission_rationale);
        return false;
    }

    public static String[] getPhotoPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"};
        }
        return new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    }

    public static String[] getVideoCallPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"};
        }
        return new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    }

    public static boolean hasCallPermissions(int callType) {
        Activity topActivity = ActivityStackManager.instance.getTopActivity();
        if (topActivity == null) {
            return false;
        }
        // Type 0 checks the video set. Every other type, not only 1, checks the audio set.
        if (callType == 0) {
            String[] videoCallPermissions = getVideoCallPermissions();
            return EasyPermissions.hasPermissions(topActivity, Arrays.copyOf(videoCallPermissions, videoCallPermissions.length));
        }
        String[] audioRecordPermissions = getAudioRecordPermissions();
        return EasyPermissions.hasPermissions(topActivity, Arrays.copyOf(audioRecordPermissions, audioRecordPermissions.length));
    }

    public static void requestCallPermissions(int callType, int requestCode) {
        // The time is recorded before the activity check, so the code is stamped even when no
        // request follows, for example with callType 2 or no top activity.
        recordPermissionRequestTime(requestCode);
        Activity topActivity = ActivityStackManager.instance.getTopActivity();
        if (topActivity != null) {
            if (callType == 0) {
                PermissionUtil.INSTANCE.requestPermissions(topActivity, requestCode, R.string.permission_video_call_tips, getVideoCallPermissions(), false);
            } else if (callType == 1) {
                PermissionUtil.INSTANCE.requestPermissions(topActivity, requestCode, R.string.permission_audio_call_tips, getAudioRecordPermissions(), false);
            }
        }
    }

    public static CommonDialog showPermissionDeniedDialog(Context context, int requestCode, List<String> perms) {
        int titleRes;
        int messageRes;
        // Request codes are grouped by the strings they show: six video-call codes, three
        // audio-call codes, 1001 for audio recording, and the default pair for any other code.
        switch (requestCode) {
            case 1002:
            case 1004:
            case 1006:
            case 1009:
            case 1017:
            case 1018:
                titleRes = R.string.permission_video_call_dialog_title;
                messageRes = R.string.permission_video_call_dialog_message;
                break;
            case 1003:
            case 1005:
            case 1007:
                titleRes = R.string.permission_audio_call_dialog_title;
                messageRes = R.string.permission_audio_call_dialog_message;
                break;
            case 1001:
                titleRes = R.string.permission_audio_record_dialog_title;
                messageRes = R.string.permission_audio_record_dialog_message;
                break;
            default:
                titleRes = R.string.permission_default_dialog_title;
                messageRes = R.string.permission_default_dialog_message;
                break;
        }
        CommonDialog commonDialog = new CommonDialog(context, new CommonDialogConfig(null, titleRes, null, messageRes, false, null, R.string.common_cancel, null, null, R.string.go_and_enable_permission, false, false, 0, 0, 0, 32181, null), new PermissionDeniedListener(context), "PermissionDeniedWarnHelper");
        // Shown with show() directly, without the registration step that
        // createPermissionWarnDialog uses.
        commonDialog.show();
        return commonDialog;
    }
}
