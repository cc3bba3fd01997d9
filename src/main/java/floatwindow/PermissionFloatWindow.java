/*
 * Adds, moves and removes floating views as system overlay windows through the WindowManager. A
 * view's parent shows whether it is attached: adding an attached view becomes an update, and
 * updating or removing an unattached view does nothing. Every layout comes from params, which
 * places the window by its top-left corner.
 */
package floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dorrolia.baseutil.log.FMLog;

/**
 * Shows floating views as system overlay windows, when the app holds the overlay permission.
 */
public final class PermissionFloatWindow implements FloatWindowListener {
    private final Context context;
    private final WindowManager windowManager;

    public PermissionFloatWindow(Context ctx) {
        // The application context keeps this long-lived object from holding an activity, and
        // overlay windows do not need an activity.
        this.context = ctx.getApplicationContext();
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void onWindowAdded(FloatWindowView view, int x, int y, int width, int height) {
        View content = view.getView();
        // Without this permission the system would refuse an overlay window, so the view is simply
        // not shown and the refusal is logged.
        if (!Settings.canDrawOverlays(context)) {
            FMLog.INSTANCE.info("PermissionFloatWindow", "no overlay permission");
            return;
        }
        // An attached view cannot be added a second time, so a repeated add only moves and resizes
        // the window.
        if (content.getParent() != null) {
            onWindowUpdated(view, x, y, width, height);
            return;
        }
        windowManager.addView(content, params(x, y, width, height));
    }

    @Override
    public void onWindowUpdated(FloatWindowView view, int x, int y, int width, int height) {
        View content = view.getView();
        if (content.getParent() != null) {
            windowManager.updateViewLayout(content, params(x, y, width, height));
        }
    }

    @Override
    public void onWindowRemoved(FloatWindowView view) {
        View content = view.getView();
        if (content.getParent() != null) {
            windowManager.removeView(content);
        }
    }

    private static WindowManager.LayoutParams params(int x, int y, int width, int height) {
        // TYPE_APPLICATION_OVERLAY is required for overlays from Android O on. FLAG_NOT_FOCUSABLE
        // leaves key input with the app below, and FLAG_LAYOUT_NO_LIMITS lets the window extend
        // past the screen edges.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        // With START and TOP gravity, x and y are pixel offsets from the top-left corner. For
        // example, x 0 and y 200 put the window 200 pixels below the top edge.
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = x;
        params.y = y;
        return params;
    }
}
