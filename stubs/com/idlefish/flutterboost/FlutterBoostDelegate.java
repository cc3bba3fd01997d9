package com.idlefish.flutterboost;

/**
 * Stand-in for FlutterBoost's FlutterBoostDelegate (Flutter and FlutterBoost are a host program, not
 * run here): the app's router for pages that FlutterBoost is asked to open.
 */
public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);

    default boolean popRoute(FlutterBoostRouteOptions options) {
        return false;
    }
}
