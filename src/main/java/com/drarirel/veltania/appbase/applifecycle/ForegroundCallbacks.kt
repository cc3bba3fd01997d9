package com.drarirel.veltania.appbase.applifecycle

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/** Runs one callback each time the app comes to the foreground. */
object ForegroundCallbacks : DefaultLifecycleObserver {

    private var callback: (() -> Unit)? = null

    init {
        // The process lifecycle only takes observers on the main thread.
        Handler(Looper.getMainLooper()).post { ProcessLifecycleOwner.get().lifecycle.addObserver(this) }
    }

    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }

    override fun onStart(owner: LifecycleOwner) {
        callback?.invoke()
    }
}
