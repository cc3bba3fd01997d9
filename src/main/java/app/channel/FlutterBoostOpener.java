package app.channel;

import android.content.Intent;

import com.drarirel.veltania.flutter.FMFlutterBoostActivity;
import com.dorrolia.baseutil.log.FMLog;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import app.assertion.f_2;
import app.assertion.t_2;

public final class FlutterBoostOpener implements f_2 {

  @Override
  public void b(t_2 options) {
    FMLog.INSTANCE.debug("FlutterHelper", "url=" + options.b());
    // Every route opens in FMFlutterBoostActivity with a transparent background, filled from the
    // route options.
    Intent intent = new FlutterBoostActivity.a_2(FMFlutterBoostActivity.class)
        .a(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
        .c(false)
        .d(options.c())
        .e(options.b())
        .f(options.a())
        .b(vn.d_2.f().c());
    // Starts the activity from the same object used to build the intent.
    vn.d_2.f().c().startActivity(intent);
  }

  @Override
  public boolean a(t_2 options) {
    return vn.e_2.a(this, options);
  }

  /**
   * Does nothing for these options.
   */
  @Override
  public void c(t_2 options) {
  }
}
