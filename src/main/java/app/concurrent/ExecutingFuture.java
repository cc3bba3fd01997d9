package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A扩展比Future更强的接口，支持添加listener
 */
public interface ExecutingFuture<V> extends Future<V> {

    /**
     * 添加结果回调
     */
    void addListener(Runnable listener, Executor executor);

}
