/*
 * Holds process-wide app settings: environment type, version code, API and H5 base URLs for
 * release and test, a web flag, and the deep-link scheme and host. All values live in static
 * fields with built-in defaults. configure replaces every one of them at once. The getters, some
 * static and some reached through INSTANCE, only read the current values, so configure must run
 * before any reader that needs the real settings.
 */
package app.system;

/**
 * 程序配置.
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    public static int envType = 1;
    public static int getEnvType() {
        return envType;
    }

    public static int versionCode = 1;
    public static int getVersionCode() {
        return versionCode;
    }

    public static String apiBaseUrl = "https://api.sample.example";
    public static String apiTestBaseUrl = "https://test-api.sample.example";
    public static String h5BaseUrl = "https://h5.sample.example";
    public static String h5TestBaseUrl = "https://test-h5.sample.example";

    public static String webFlag = "sampleapp";
    public static String appScheme = "sampleapp";
    public static String appHost = "m.sample.example";
    public final String getH5TestBaseUrl() {
        return h5TestBaseUrl;
    }

    public final String getH5BaseUrl() {
        return h5BaseUrl;
    }

    public final String getApiTestBaseUrl() {
        return apiTestBaseUrl;
    }

    public final String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public static String getWebFlag() {
        return webFlag;
    }

    public final String getAppScheme() {
        return appScheme;
    }

    public final String getAppHost() {
        return appHost;
    }

    /**
     * Overwrites all nine static settings in one call. It is an instance method, so callers reach
     * it through INSTANCE, and any argument passed as null leaves that setting null.
     */
    public final void configure(
            int envType,
            int versionCode,
            String serverUrl,
            String serverTestUrl,
            String h5Url,
            String h5TestUrl,
            String webFlag,
            String appScheme,
            String appHost
    ) {
        AppConfig.envType = envType;
        AppConfig.versionCode = versionCode;
        AppConfig.apiBaseUrl = serverUrl;
        AppConfig.apiTestBaseUrl = serverTestUrl;
        AppConfig.h5BaseUrl = h5Url;
        AppConfig.h5TestBaseUrl = h5TestUrl;
        AppConfig.webFlag = webFlag;
        AppConfig.appScheme = appScheme;
        AppConfig.appHost = appHost;
    }
}
