package com.idlefish.flutterboost.containers;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Part of the FlutterBoost stand-in (Flutter is a host program, not run here): what a container
 * shows in place of the Flutter page, the page's name.
 */
final class FlutterPageView extends TextView {
    FlutterPageView(Context context, String url) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(url);
    }
}
