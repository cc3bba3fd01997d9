/*
 * Glide Lifecycle that fans start, stop and destroy out to registered listeners and replays the
 * current state to each listener as it is added. Listeners are held weakly, so one with no other
 * references can disappear without removeListener being called.
 */
package lifecycle.monitor;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleListenerManager implements Lifecycle {
    public boolean isStarted;
    public final Set<LifecycleListener> listeners = Collections.newSetFromMap(new WeakHashMap());
    public boolean isDestroyed;

    @Override
    public void removeListener(LifecycleListener l) {
        this.listeners.remove(l);
    }

    @Override
    public void addListener(LifecycleListener listener) {
        this.listeners.add(listener);
        // Destroyed takes precedence over started because onDestroy never clears isStarted; a
        // manager that has never started sends onStop.
        if (this.isDestroyed) {
            listener.onDestroy();
        } else if (this.isStarted) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    public void onDestroy() {
        this.isDestroyed = true;
        // Iterating a snapshot lets listeners add or remove themselves during the callback without
        // disturbing the loop.
        Iterator it = com.bumptech.glide.util.Util.getSnapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onDestroy();
        }
    }

    public void onStart() {
        this.isStarted = true;
        Iterator it = com.bumptech.glide.util.Util.getSnapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStart();
        }
    }

    public void onStop() {
        this.isStarted = false;
        Iterator it = com.bumptech.glide.util.Util.getSnapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStop();
        }
    }
}
