/*
 * Holds what is needed to open a Flutter page: the page name, its arguments and a request code.
 * The values are set through the Builder and are fixed once build runs. FlutterBoostManager reads
 * them through the getters.
 */
package app.assertion;

import java.util.Map;

/**
 * What to open in Flutter: the page name, its arguments and the request code.
 */
public final class FlutterOpenOptions {
    private final String pageName;
    /**
     * The map is kept by reference as the builder got it, so later changes to that map show here.
     */
    private final Map<String, Object> arguments;
    private final int requestCode;

    private FlutterOpenOptions(Builder builder) {
        pageName = builder.pageName;
        arguments = builder.arguments;
        requestCode = builder.requestCode;
    }

    public String getPageName() {
        return pageName;
    }

    public Map<String, Object> getArguments() {
        return arguments;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public static final class Builder {
        private String pageName;
        private Map<String, Object> arguments;
        /**
         * Stays 0 when requestCode is never called, and build passes that 0 on.
         */
        private int requestCode;

        public Builder pageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder arguments(Map<String, Object> arguments) {
            this.arguments = arguments;
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public FlutterOpenOptions build() {
            return new FlutterOpenOptions(this);
        }
    }
}
