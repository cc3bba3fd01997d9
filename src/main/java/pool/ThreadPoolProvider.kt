package pool

import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** The worker pool of FMTaskExecutor: one thread per core (at least 2), idle ones end after 30 s. */
object ThreadPoolProvider {

    fun createExecutor(): ExecutorService {
        val size = Runtime.getRuntime().availableProcessors().coerceAtLeast(2)
        val count = AtomicInteger(1)
        val factory = ThreadFactory { r -> Thread(r, "FMTask-" + count.getAndIncrement()) }
        val pool = ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS, LinkedBlockingQueue(), factory)
        pool.allowCoreThreadTimeOut(true)
        return pool
    }
}
