/*
 * Callbacks for a floating window being added, updated with new geometry, and removed.
 */
package floatwindow;

public interface FloatWindowListener {

    void onWindowAdded(FloatWindowView view, int x, int y, int width, int height);

    void onWindowUpdated(FloatWindowView view, int x, int y, int width, int height);

    void onWindowRemoved(FloatWindowView view);
}
