/*
 * Opens a Flutter page through FlutterBoost. It copies the page name, arguments and request code
 * from a FlutterOpenOptions into FlutterBoost's route options.
 */
package app.assertion;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

/**
 * Opens Flutter pages through FlutterBoost, which hands them to the app's opener.
 */
public final class FlutterBoostManager {

    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    private static final FlutterBoostManager instance = new FlutterBoostManager();

    public static FlutterBoostManager getInstance() {
        return instance;
    }

    public void open(FlutterOpenOptions options) {
        FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder()
                .pageName(options.getPageName())
                .arguments(options.getArguments())
                .requestCode(options.getRequestCode())
                .build());
    }
}
