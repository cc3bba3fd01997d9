/*
 * init registers FlutterBoostOpener as the route delegate and startFlutter as the engine-start
 * hook. When an engine starts, startFlutter logs the start and registers FlutterMethodCallHelper
 * on that engine, binding the helper to it.
 */
package app.channel;

import android.app.Application;

import com.drarirel.veltania.flutter.FlutterMethodCallHelper;
import com.dorrolia.baseutil.log.FMLog;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Process-wide singleton; init hands the launcher and an engine-start hook to FlutterBoost.
 */
public final class FlutterHelper {

  public static final FlutterHelper INSTANCE = new FlutterHelper();

  public final void init(Application app) {
    com.idlefish.flutterboost.FlutterBoost.instance().setup(app, new FlutterBoostOpener(), engine -> FlutterHelper.startFlutter(engine));
  }

  public static final void startFlutter(FlutterEngine engine) {
    FMLog.INSTANCE.debug("FlutterHelper", "onStart");
    FlutterMethodCallHelper.INSTANCE.register(engine);
  }
}
