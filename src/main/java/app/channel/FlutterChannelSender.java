/*
 * Keeps one MethodChannel in a static field shared by all callers. setChannel must run first,
 * because sendToFlutter logs and then silently drops the call while the channel is still null.
 */
package app.channel;

import com.dorrolia.baseutil.log.FMLog;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public final  class FlutterChannelSender {

  public static final FlutterChannelSender INSTANCE = new FlutterChannelSender();

  public static MethodChannel channel;

  public final void setChannel(MethodChannel methodChannel) {
    channel = methodChannel;
  }

  public final void sendToFlutter(String method, Map<String, ? extends Object> argument) {
    FMLog.INSTANCE.debug("FlutterMethodCallHelper", "sendToFlutter " + method + ", " + argument);
    MethodChannel methodChannel = channel;
    if (methodChannel != null) {
      methodChannel.invokeMethod(method, argument);
    }
  }
}
