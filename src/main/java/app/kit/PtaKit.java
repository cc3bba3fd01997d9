/*
 * Builds kitTag from "KIT_PTA_" and the sentinel's class name, giving
 * "KIT_PTA_app.kit.PtaKit$Token".
 */
package app.kit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PtaKit {
    public static final Token sentinel = new Token(null);
    public static final String kitTag = "KIT_PTA_" + PtaKit.sentinel.getClass().getName();

    public static final class Token {
        public Token() {
        }

        public Token(DefaultConstructorMarker marker) {
            this();
        }
    }
}
