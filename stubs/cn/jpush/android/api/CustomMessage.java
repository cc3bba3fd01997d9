package cn.jpush.android.api;

import java.io.Serializable;

/**
 * Stand-in for JPush's CustomMessage (JPush is an outside push service): a message pushed to the
 * app without a notification.
 */
public class CustomMessage implements Serializable {
    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "'}";
    }
}
