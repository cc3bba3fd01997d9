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
}
