/*
 * Pairs a floating Android View with its FloatWindowInfo geometry.
 */
package floatwindow;

import android.view.View;

public interface FloatWindowView {
    FloatWindowInfo getWindowInfo();

    View getView();
}
