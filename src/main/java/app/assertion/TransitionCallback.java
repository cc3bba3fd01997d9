/*
 * Callback that says whether it handles given open options and is told when a transition starts
 * and ends.
 */
package app.assertion;

public interface TransitionCallback {

    boolean canHandle(FlutterOpenOptions openOptions);

    void onStart(FlutterOpenOptions openOptions);

    void onEnd(FlutterOpenOptions openOptions);

}
