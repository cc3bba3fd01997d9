package app.datastore;

import component.BaseComponent;

/// {@link ByteStore} 抽象类
public abstract class AbstractByteStore<E> extends BaseComponent implements ByteStore<E> {
    /// 是否启用
    public boolean enabled;
}
