package lifecycle.monitor;

import com.bumptech.glide.manager.Lifecycle;

/**
 * Registration only reports start once. Nothing is stored, so removal has nothing to undo.
 */
public class StartOnlyListenerRegistrar implements Lifecycle {
    @Override
    public void addListener(LifecycleEventListener listener) {
        listener.onStart();
    }

    @Override
    public void removeListener(LifecycleEventListener listener) {
    }
}
