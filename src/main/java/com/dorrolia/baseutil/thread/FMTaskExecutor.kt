/*
 * Runs runnables in three ways: on the main thread through a main-looper Handler, on a shared
 * thread pool, or on the pool after a delay. Delayed pool work is kept as a WorkTask in a list
 * guarded by lock. It is signalled by an empty message sent to a dedicated HandlerThread, and the
 * message's what is the task id. When the message fires, the handler takes the task out of the
 * list and submits it. cancelTask removes both the list entry and the pending message. The pool,
 * main handler and handler thread are each created on first use.
 */
package com.dorrolia.baseutil.thread

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.dorrolia.baseutil.log.FMLog
import task.WorkTask
import pool.ThreadPoolProvider
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger

class FMTaskExecutor {
    companion object {
        @get:JvmName("instanceValue")
        val instance: FMTaskExecutor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FMTaskExecutor()
        }

        // The names callers use for the shared instance.
        @JvmStatic
        fun getInstance(): FMTaskExecutor = instance

        fun instance(): FMTaskExecutor = instance

        @JvmStatic
        fun getInstanceLazy(): FMTaskExecutor = instance

        val instanceLazy: FMTaskExecutor
            @JvmName("instanceLazyValue") get() = instance
    }

    /**
     * 延时工作任务的调度线程：消息的 what 即任务 id，到时后交给线程池执行
     */
    private class ThreadHandler(
        private val executor: FMTaskExecutor,
        looper: Looper
    ) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            val what = msg.what
            FMLog.debugIfEnabled("FMTaskExecutor", "sThreadHandler handleMessage=$what")
            // Taking the task out of the list under the lock lets this handler and cancelTask
            // agree: whichever removes it first wins, so each scheduled id is submitted at most
            // once.
            val task = synchronized(executor.lock) {
                val task = executor.tasks.firstOrNull { it.taskId == what }
                if (task != null) {
                    executor.tasks.remove(task)
                }
                task
            }
            if (task != null) {
                executor.sThreadPoolExecutor.submit(task.runnable)
            }
        }
    }

    private val tasks = mutableListOf<WorkTask>()
    /**
     * Ids start at 1 and grow per instance; they double as Message.what, so pending ids must stay
     * distinct.
     */
    private val nextTaskId = AtomicInteger(1)
    private val lock = Any()

    private val sThreadPoolExecutor: ExecutorService by lazy {
        ThreadPoolProvider.createExecutor()
    }

    private val sMainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val sThreadHandler by lazy {
        val ht = HandlerThread("TaskExecutorHT")
        ht.start()
        ThreadHandler(this, ht.looper)
    }

    fun generateTask(runnable: Runnable): WorkTask {
        val taskId = nextTaskId.getAndIncrement()
        FMLog.debugIfEnabled("FMTaskExecutor", "generateTask taskId=$taskId")
        return WorkTask(runnable, taskId)
    }

    /**
     * 执行UI线程移除任务
     */
    fun removeTask(task: Runnable) {
        sMainHandler.removeCallbacks(task)
    }

    /**
     * 工作线程移除任务
     */
    fun cancelTask(task: Runnable) {
        var t: WorkTask? = null
        synchronized(lock) {
            // Matches by runnable equality and removes only the first match, so if the same
            // runnable was scheduled twice the other entry and its message stay pending.
            t = tasks.firstOrNull { it.runnable == task }
            if (t != null) {
                tasks.remove(t!!)
            }
        }

        if (t != null) {
            FMLog.debugIfEnabled("FMTaskExecutor", "removeTaskOnWork ${t!!.taskId}")
            // The list entry is already gone, so even a message that is being handled right now
            // finds no task and submits nothing.
            sThreadHandler.removeMessages(t!!.taskId)
        }
    }


    fun post(task: Runnable) {
        sMainHandler.post(task)
    }

    fun postDelayed(task: Runnable, delay: Long) {
        // A zero or negative delay posts at once, e.g. postDelayed(r, 0) behaves like post(r).
        if (delay <= 0) {
            sMainHandler.post(task)
        } else {
            sMainHandler.postDelayed(task, delay)
        }
    }

    fun submit(task: Runnable) {
        sThreadPoolExecutor.submit(task)
    }

    /** Posts to the main thread after dropping an earlier post of the same runnable. */
    fun postUnique(task: Runnable, delay: Long) {
        removeTask(task)
        postDelayed(task, delay)
    }

    fun execute(task: Runnable) = submit(task)

    fun submitDelayed(task: Runnable, delay: Long) {
        // Zero or negative delays go straight to the pool untracked, so cancelTask cannot stop
        // them.
        if (delay <= 0) {
            sThreadPoolExecutor.submit(task)
        } else {
            val wt = generateTask(task)

            synchronized(lock) {
                tasks.add(wt)
            }
            FMLog.debugIfEnabled("FMTaskExecutor", "runOnWorkDelay ${wt.taskId}")
            // The id becomes the message's what, which is how handleMessage finds this exact
            // WorkTask again.
            sThreadHandler.sendEmptyMessageDelayed(wt.taskId, delay)
        }
    }
}
