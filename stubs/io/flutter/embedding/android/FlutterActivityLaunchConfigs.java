package io.flutter.embedding.android;

/**
 * Stand-in for Flutter's FlutterActivityLaunchConfigs (the Flutter engine is a host program, not
 * run here): the container's background mode.
 */
public final class FlutterActivityLaunchConfigs {
    public enum BackgroundMode {
        opaque,
        transparent
    }

    private FlutterActivityLaunchConfigs() {
    }
}
