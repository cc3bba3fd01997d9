package com.dorrolia.baseutil.db

import android.content.Context
import android.content.SharedPreferences
import appcontext.AppContextHolder

/**
 * The app's key-value cache, kept in one private preferences file. A key is either a string or
 * the id of a string resource, whose text is then the key. Putting null removes the key.
 * Numbers read back as the asked type whatever number type they were stored as.
 */
object CommonDBCache {

    private const val FILE_NAME = "common_db_cache"

    /** Suffix of the entry that holds when a key was last stored, in seconds. */
    private const val TIME_SUFFIX = "#updated"

    private var prefs: SharedPreferences? = null

    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
        prefs = this.context!!.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    private fun store(): SharedPreferences {
        return prefs ?: run {
            init(AppContextHolder.getContext())
            prefs!!
        }
    }

    private fun keyOf(resId: Int): String = (context ?: AppContextHolder.getContext()).getString(resId)

    fun put(key: Int, value: Any?) = put(keyOf(key), value)

    fun put(key: String, value: Any?) {
        val editor = store().edit()
        if (value == null) editor.remove(key + TIME_SUFFIX)
        else editor.putInt(key + TIME_SUFFIX, (System.currentTimeMillis() / 1000).toInt())
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putFloat(key, value.toFloat())
            is String -> editor.putString(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun getBoolean(key: Int, default: Boolean): Boolean = getBoolean(keyOf(key), default)

    fun getBoolean(key: String, default: Boolean): Boolean = store().all[key] as? Boolean ?: default

    fun getInt(key: Int, default: Int): Int = getInt(keyOf(key), default)

    fun getInt(key: String, default: Int): Int = (store().all[key] as? Number)?.toInt() ?: default

    fun getLong(key: Int): Long = getLong(keyOf(key), 0L)

    fun getLong(key: Int, default: Long): Long = getLong(keyOf(key), default)

    fun getLong(key: String, default: Long): Long = (store().all[key] as? Number)?.toLong() ?: default

    fun getString(key: Int, default: String?): String? = getString(keyOf(key), default)

    fun getString(key: String): String? = getString(key, null)

    /** When [key] was last stored, in seconds since the epoch; 0 when it never was. */
    fun getCacheUpdateTime(key: String): Int = getInt(key + TIME_SUFFIX, 0)

    fun getString(key: String, default: String?): String? = store().all[key]?.toString() ?: default
}
