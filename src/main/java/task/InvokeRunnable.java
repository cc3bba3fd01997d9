package task;

import function.Invokable;

import kotlin.jvm.internal.Intrinsics;

public final class InvokeRunnable implements Runnable {

    public final Invokable invokable;

    public InvokeRunnable(Invokable invokable) {
        this.invokable = invokable;
    }

    @Override
    public final void run() {
        // Fails if invoke() returns null; the returned value is otherwise discarded.
        Intrinsics.checkNotNullExpressionValue(invokable.invoke(), "invoke(...)");
    }
}
