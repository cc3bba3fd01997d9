/*
 * Reports whether a user action succeeded, with a code and a message.
 */
package app.user.ui;

/**
 * 用户操作回调
 */
public interface ActionCallback {
    void onResult(boolean success, int code, String message);
}
