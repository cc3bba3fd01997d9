/*
 * Base for both pairing tasks. Each has a fixed type, 0 for automatic and 1 for waiting as set by
 * the subclasses, a listener for the outcome, and a destroyed flag. Every callback and runnable
 * checks that flag before acting.
 */
package dratanex;

import cn.com.dranelix.network.respon.HttpErrorRsp;

public abstract class PairingTask {

    public static final Companion companion = new Companion();
    public boolean destroyed;

    public PairingListener listener;

    public final int type;

    public static final class Companion {
        public Companion() {
        }
    }

    public interface PairingListener {
        void onSuccess(final int type);

        void onError(final int type, final HttpErrorRsp error);
    }

    public PairingTask(final int type) {
        this.type = type;
    }

    /**
     * One-way: after this, late callbacks return at the destroyed check or find no listener.
     */
    public final void destroy() {
        this.destroyed = true;
        this.listener = null;
    }

    public final boolean isDestroyed() {
        return this.destroyed;
    }

    public abstract void start(final boolean fromRestore);

    public abstract void stop();

    public final PairingListener getListener() {
        return this.listener;
    }

    public final void setListener(PairingListener listener) {
        this.listener = listener;
    }

    /**
     * Emulates a default argument: bit 1 of mask replaces fromRestore with false, and a non-null
     * marker throws. Example: mask 1 with true starts with false, while mask 0 keeps true.
     */
    public static void startWithDefaults(PairingTask task, boolean fromRestore, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: start");
        }
        if ((mask & 1) != 0) {
            fromRestore = false;
        }
        task.start(fromRestore);
    }

    public final int getType() {
        return this.type;
    }
}
