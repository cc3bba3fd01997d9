package callbacks;

/**
 * Told by NestedScrollableHost whether its parent should stop intercepting touches.
 */
public interface InterceptCallback {
    void requestDisallowInterceptTouchEvent(boolean disallowIntercept);
}
