package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's BinaryMessenger (the Flutter engine is a host program, not run here): it
 * carries method calls between native code and the Dart side as objects instead of encoded bytes.
 */
public interface BinaryMessenger {
    /** Sets (or with null clears) the native handler of calls that Dart makes on channel. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Sends a native call to the Dart side of channel; callback (may be null) gets Dart's answer. */
    void sendToDart(String channel, MethodCall call, MethodChannel.Result callback);
}
