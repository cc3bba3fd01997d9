/*
 * Adapts a Kotlin no-argument function to Runnable: run calls the function and fails with a
 * null-check exception if the function returns null.
 */
package task;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class InvokeRunnable implements Runnable {

    public final Function0<?> invokable;

    public InvokeRunnable(Function0<?> invokable) {
        this.invokable = invokable;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullExpressionValue(invokable.invoke(), "invoke(...)");
    }
}
