/*
 * Contract for a logback context-aware, lifecycle-managed component that turns objects into byte
 * arrays.
 */
package app.datastore;

import ch.qos.logback.core.spi.ContextAware;
import ch.qos.logback.core.spi.LifeCycle;

public interface ByteStore<E> extends ContextAware, LifeCycle {
    byte[] getBytes();

    /// encode an obj to bytes
    byte[] encode(E obj);

    byte[] getRawBytes();
}
