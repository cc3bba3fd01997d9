/*
 * Numeric error codes: negative values for local failures, plus HTTP 401 and 403.
 */
package net.renvatec;

public class ErrorCode {
    public static int errorUnknown = -100;
    public static int errorNetwork = -101;
    public static int errorParse = -102;
    public static int unauthorized = 401;
    public static int forbidden = 403;

    public static int pendingCode = 0;
}
