/*
 * shouldSkip returns false for every callback and option, so nothing is skipped.
 */
package app.assertion;

public final class SkipPredicate {

    public static boolean shouldSkip(TransitionCallback callback, FlutterOpenOptions openOptions) {
        //不跳过
        return false;
    }

}
