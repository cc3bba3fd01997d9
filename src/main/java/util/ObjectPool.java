/*
 * Keeps up to a fixed number of released objects in an array used as a stack, so acquire returns
 * the most recently released object, or null when the pool is empty. release refuses to store an
 * object beyond capacity and throws if the same instance is already in the pool.
 */
package util;

public class ObjectPool<T> {
    public final Object[] items;
    public int size;

    /**
     * A size of zero or less is rejected with IllegalArgumentException.
     */
    public ObjectPool(int maxPoolSize) {
        if (maxPoolSize > 0) {
            this.items = new Object[maxPoolSize];
            return;
        }
        throw new IllegalArgumentException("The max pool size must be > 0".toString());
    }

    public T acquire() {
        int count = this.size;
        if (count <= 0) {
            return null;
        }
        int last = count - 1;
        Object[] items = this.items;
        T item = (T) items[last];
        // Clearing the slot drops the pool's reference to the object it hands out.
        items[last] = null;
        this.size = count - 1;
        return item;
    }

    public final boolean contains(T item) {
        int count = this.size;
        for (int i = 0; i < count; i++) {
            // Objects are compared by identity, so an equal but distinct object counts as absent;
            // the scan takes time linear in the current size.
            if (this.items[i] == item) {
                return true;
            }
        }
        return false;
    }

    public boolean release(T item) {
        if (!contains(item)) {
            int count = this.size;
            Object[] items = this.items;
            // When the pool is full, release returns false and the object stays with the caller.
            if (count >= items.length) {
                return false;
            }
            items[count] = item;
            this.size = count + 1;
            return true;
        }
        throw new IllegalStateException("Already in the pool!".toString());
    }

}
