package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's MethodCall (the Flutter engine is a host program, not run here): a method
 * name and its arguments, as the Dart side sent them.
 */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The arguments, cast to the type the caller expects. */
    @SuppressWarnings("unchecked")
    public <T> T arguments() {
        return (T) arguments;
    }

    @Override
    public String toString() {
        return method + "(" + arguments + ")";
    }
}
