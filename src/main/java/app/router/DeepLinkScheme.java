package app.router;

import app.system.AppConfig;

public final class DeepLinkScheme {

    public static final DeepLinkScheme INSTANCE = new DeepLinkScheme();

    public static final String baseUrl;

    public final String getBaseUrl() {
        return baseUrl;
    }

    static {
        AppConfig appConfig = AppConfig.INSTANCE;
        baseUrl = appConfig.getAppScheme() + "://" + appConfig.getAppHost();
    }
}
