package task;

import function.Invokable;

import runtime.Checks;

public final class InvokeRunnable implements Runnable {

    public final Invokable invokable;

    public InvokeRunnable(Invokable invokable) {
        this.invokable = invokable;
    }

    @Override
    public final void run() {
        // Fails if invoke() returns null; the returned value is otherwise discarded.
        Checks.checkNotNullExpression(invokable.invoke(), "invoke(...)");
    }
}
