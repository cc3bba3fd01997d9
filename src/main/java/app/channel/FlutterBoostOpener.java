/*
 * Acts as the FlutterBoost delegate: a Flutter page push becomes an Intent that opens
 * FMFlutterBoostActivity on the cached engine, pops fall back to the interface's default
 * behaviour, and requests to open a native page do nothing.
 */
package app.channel;

import android.content.Intent;

import com.drarirel.veltania.flutter.FMFlutterBoostActivity;
import com.dorrolia.baseutil.log.FMLog;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

public final class FlutterBoostOpener implements FlutterBoostDelegate {

  @Override
  public void pushFlutterRoute(FlutterBoostRouteOptions options) {
    FMLog.INSTANCE.debug("FlutterHelper", "url=" + options.pageName());
    // The engine is kept when the activity is destroyed because it is the shared cached engine.
    // The intent is both built from and started by FlutterBoost's current activity, so one must
    // exist when a route is pushed.
    Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FMFlutterBoostActivity.class)
        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
        .destroyEngineWithActivity(false)
        .uniqueId(options.uniqueId())
        .url(options.pageName())
        .urlParams(options.arguments())
        .build(com.idlefish.flutterboost.FlutterBoost.instance().currentActivity());
    com.idlefish.flutterboost.FlutterBoost.instance().currentActivity().startActivity(intent);
  }

  @Override
  public boolean popRoute(FlutterBoostRouteOptions options) {
    return FlutterBoostDelegate.super.popRoute(options);
  }

  @Override
  public void pushNativeRoute(FlutterBoostRouteOptions options) {
  }
}
