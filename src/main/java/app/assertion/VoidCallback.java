/*
 * Result callback with a Void result type that adds no members of its own.
 */
package app.assertion;

public class VoidCallback implements Callbacks.ResultCallback<Void> {
}
