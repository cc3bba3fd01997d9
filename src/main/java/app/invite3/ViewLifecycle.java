/*
 * Declares a contract for a component that exposes a View and tracks whether it is attached.
 */
package app.invite3;

import android.view.View;

public interface ViewLifecycle {

    View getView();

    void onAttach();

    void onDetach();

    boolean isAttached();
}
