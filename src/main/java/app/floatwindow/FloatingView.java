/*
 * Contract for a floating view that can be shown, checked for visibility and dismissed.
 */
package app.floatwindow;

import android.view.View;

public interface FloatingView {
    void show();

    boolean isShowing();

    void dismiss();

    View getView();
}
