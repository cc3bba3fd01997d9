package callbacks;

/** Told when a nested scrolling host asks its parents to stop (or resume) intercepting touches. */
public interface InterceptCallback {
    void requestDisallowInterceptTouchEvent(boolean disallowIntercept);
}
