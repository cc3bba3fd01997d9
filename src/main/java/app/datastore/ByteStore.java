package app.datastore;

import component.ContextAware;
import component.LifeCycle;

/**
 * Converts values of type E to bytes and takes part in the component life cycle.
 */
public interface ByteStore<E> extends ContextAware, LifeCycle {
    byte[] getBytes();

    /// encode an obj to bytes
    byte[] encode(E obj);

    byte[] getRawBytes();
}
