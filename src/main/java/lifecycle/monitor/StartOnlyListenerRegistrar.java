package lifecycle.monitor;

import lifecycle.monitor.h_2;

/**
 * Registration only reports start once. Nothing is stored, so removal has nothing to undo.
 */
public class StartOnlyListenerRegistrar implements h_2 {
    @Override
    public void b(LifecycleEventListener listener) {
        listener.onStart();
    }

    @Override
    public void a(LifecycleEventListener listener) {
    }
}
