package app.tip;

import android.app.Activity;

import com.drarirel.veltania.appbase.R;

import toast.ToastUtils;

/**
 * Tells the user, without leaving the screen, where to switch on a permission that was refused.
 */
public final class TipHelper {
    private TipHelper() {
    }

    public static void showTip(Activity activity) {
        ToastUtils.showToast(activity.getString(R.string.permission_settings_tip));
    }
}
