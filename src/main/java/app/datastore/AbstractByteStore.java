package app.datastore;

import ch.qos.logback.core.spi.ContextAwareBase;

/// {@link ByteStore} 抽象类
public abstract class AbstractByteStore<E> extends ContextAwareBase implements ByteStore<E> {
    /// 是否启用
    public boolean enabled;
}
