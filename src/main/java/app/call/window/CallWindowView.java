/*
 * Contract for a call window view. Callers push CallWindowData, either alone or with a width and
 * height, and attach a CallWindow delegate. They update the status text and avatar, drive
 * minimize, hide and destroy, and get a ViewLifecycle through getFloatingWindow.
 */
package app.call.window;

import android.view.View;

import com.drarirel.veltania.call.callwindow.CallWindowData;

import app.invite3.ViewLifecycle;

public interface CallWindowView {
    void setData(CallWindowData data);
    void showData(int width, int height, CallWindowData data);
    View getView();
    ViewLifecycle getFloatingWindow();

    boolean isMinimized();

    void setStatusText(String text);
    void setDelegate(CallWindow delegate);
    void setAvatarUrl(String avatarUrl);
    void minimize();
    void hide();
    void onDestroy();

    final class CallWindowViewDefaults {
        public static void applyVisibility(CallWindowView window, boolean visible) {}
    }
}
