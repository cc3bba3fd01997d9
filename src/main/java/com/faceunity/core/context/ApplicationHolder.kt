/*
 * Holds the process Application in a volatile field and fills it lazily on the first
 * getApplication call, using double-checked locking.
 */
package com.faceunity.core.context

import android.annotation.SuppressLint
import android.app.Application

object ApplicationHolder {
    @Volatile
    @JvmField
    var cachedApplication: Application? = null

    @JvmStatic
    fun getApplication(): Application {
        if (cachedApplication == null) {
            synchronized(this) {
                // The second check inside the lock stops two racing threads from both running the
                // reflective lookup, and @Volatile makes the stored reference visible to other
                // threads.
                if (cachedApplication == null) {
                    cachedApplication = createCurrentApplication()
                }
            }
        }
        return cachedApplication!!
    }

    // Reads the running Application through the hidden ActivityThread API
    @SuppressLint("PrivateApi")
    fun createCurrentApplication(): Application {
        return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
    }
}
