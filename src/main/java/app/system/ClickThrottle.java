/*
 * Debounces clicks app-wide with one shared timestamp and a 1500 ms window.
 */
package app.system;

public final class ClickThrottle {
    public static final ClickThrottle INSTANCE = new ClickThrottle();

    public static long lastClickTime;

    //两次点击按钮之间的间隔，目前为1500ms
    public final boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A blocked click leaves lastClickTime unchanged: a click accepted at 0 blocks one at
        // 1000, and one at 1600 is accepted. A first call, or a clock that steps backward, always
        // passes.
        if (0L < timeD && timeD < 1500L) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
