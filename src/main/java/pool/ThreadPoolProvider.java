package pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the worker pool of FMTaskExecutor.
 */
public final class ThreadPoolProvider {
    private static final int POOL_SIZE = Math.max(4, Runtime.getRuntime().availableProcessors() * 2);

    private ThreadPoolProvider() {
    }

    /**
     * A pool of POOL_SIZE daemon threads whose idle threads end after 30 s; extra tasks queue.
     */
    public static ExecutorService createExecutor() {
        AtomicInteger count = new AtomicInteger(1);
        ThreadPoolExecutor executor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), r -> {
                    Thread thread = new Thread(r, "FMTask-" + count.getAndIncrement());
                    thread.setDaemon(true);
                    return thread;
                });
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
