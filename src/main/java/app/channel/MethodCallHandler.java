/*
 * Contract for a single handler of a Flutter method call; handle returns a boolean and may throw
 * JSONException.
 */
package app.channel;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONException;

public  interface MethodCallHandler {
  boolean handle(MethodCall methodCall, MethodChannel.Result result) throws JSONException;
}
