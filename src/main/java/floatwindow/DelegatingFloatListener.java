/*
 * Forwards floating-window callbacks to one delegate, which starts as a PermissionFloatWindow
 * built from the given context. The delegate field is public and can be replaced or set to null.
 * Each method reads it once and skips the call when it is null. The notify methods take position
 * and size from the view's FloatWindowInfo, so callers pass only the view.
 */
package floatwindow;

import android.content.Context;

public final class DelegatingFloatListener implements FloatWindowListener {

    public FloatWindowListener delegate;

    public DelegatingFloatListener(Context ctx) {
        this.delegate = new PermissionFloatWindow(ctx);
    }

    @Override
    public void onWindowAdded(FloatWindowView view, int x, int y, int width, int height) {
        // A local copy keeps the null check and the call on the same reference, even if the field
        // is reassigned between them.
        FloatWindowListener listener = this.delegate;
        if (listener != null) {
            listener.onWindowAdded(view, x, y, width, height);
        }

    }

    @Override
    public void onWindowUpdated(FloatWindowView view, int x, int y, int width, int height) {
        FloatWindowListener listener = this.delegate;
        if (listener != null) {
            listener.onWindowUpdated(view, x, y, width, height);
        }
    }

    @Override
    public void onWindowRemoved(FloatWindowView view) {
        FloatWindowListener listener = this.delegate;
        if (listener != null) {
            listener.onWindowRemoved(view);
        }

    }

    public void notifyWindowAdded(FloatWindowView view) {
        // The view and its window info must be non-null, because both are used before the delegate
        // check.
        FloatWindowInfo windowInfo = view.getWindowInfo();
        FloatWindowListener listener = this.delegate;
        if (listener != null) {
            listener.onWindowAdded(view, windowInfo.getX(), windowInfo.getY(), windowInfo.getWidth(), windowInfo.getHeight());
        }

    }

    public void notifyWindowUpdated(FloatWindowView view) {
        FloatWindowInfo windowInfo = view.getWindowInfo();
        FloatWindowListener listener = this.delegate;
        if (listener != null) {
            listener.onWindowUpdated(view, windowInfo.getX(), windowInfo.getY(), windowInfo.getWidth(), windowInfo.getHeight());
        }

    }
}
