/*
 * Starts each listener as soon as it is added and keeps none, so stop and destroy never arrive.
 */
package lifecycle.monitor;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

public class StartOnlyListenerRegistrar implements Lifecycle {
    @Override
    public void addListener(LifecycleListener listener) {
        listener.onStart();
    }

    @Override
    public void removeListener(LifecycleListener listener) {
    }
}
