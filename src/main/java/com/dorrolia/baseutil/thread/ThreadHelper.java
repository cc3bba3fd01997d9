package com.dorrolia.baseutil.thread;

import android.os.Looper;

import task.NGRunnable;

/**
 * Every method forwards to the shared FMTaskExecutor instance and only adds a static entry point.
 */
@Deprecated
public class ThreadHelper {

    public static void submit(Runnable r) {
        FMTaskExecutor.Companion.getInstance().submit(r);
    }

    /**
     * This is false on any thread that has no Looper, because myLooper() is then null.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void execute(Runnable r) {
        FMTaskExecutor.Companion.getInstance().execute(r);
    }

    public static void postUnique(Runnable r, long delay) {
        FMTaskExecutor.Companion.getInstance().postUnique(r, delay);
    }

    public static void executeTask(NGRunnable r) {
        FMTaskExecutor.Companion.getInstance().execute(r);
    }

    public static void post(Runnable r) {
        FMTaskExecutor.Companion.getInstance().post(r);
    }

    public static void postTask(NGRunnable r) {
        FMTaskExecutor.Companion.getInstance().post(r);
    }

    public static void postDelayed(Runnable r, long delay) {
        FMTaskExecutor.Companion.getInstance().postDelayed(r, delay);
    }

    /** Runs r on the main thread. */
    public static void run(Runnable r) {
        FMTaskExecutor.Companion.getInstance().post(r);
    }

    /** Runs r on the main thread after delay ms. */
    public static void executeDelayed(Runnable r, long delay) {
        FMTaskExecutor.Companion.getInstance().postDelayed(r, delay);
    }

    /** Runs r on a worker thread after delay ms. */
    public static void executeDelayedDefault(Runnable r, long delay) {
        FMTaskExecutor.Companion.getInstance().submitDelayed(r, delay);
    }

    public static void executeIo(Runnable r) {
        FMTaskExecutor.Companion.getInstance().submit(r);
    }

    /** Delivers a network result: runs r on the main thread, where callbacks touch views and LiveData. */
    public static void executeNetwork(Runnable r) {
        FMTaskExecutor.Companion.getInstance().post(r);
    }

    public static void executeNetworkTask(NGRunnable r) {
        executeNetwork(r);
    }
}
