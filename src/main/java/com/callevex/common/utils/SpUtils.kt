/*
 * Wraps one private SharedPreferences file. put picks the typed setter from the value's runtime
 * type and falls back to Gson JSON, while get picks the typed getter from its reified type
 * parameter. The put*, save* and get* names all route to these two. Writes go through apply, so
 * the new value can be read back at once.
 */
package com.callevex.common.utils

import android.content.Context
import android.content.SharedPreferences
import app.config.AppConfig
import com.google.gson.Gson

/**
 * Key-value store of the app. Booleans, numbers and strings are stored as themselves, any other
 * value as its Gson JSON; a null value removes the key.
 */
object SpUtils {

    @PublishedApi
    internal val gson = Gson()

    const val SP_NAME = "sp_data"

    /**
     * Published so the inline get can reach it from callers' code; the framework returns the same
     * instance for the same name.
     */
    @PublishedApi
    internal val sp: SharedPreferences
        get() = AppConfig.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> editor.putString(key, gson.toJson(value))
        }
        editor.apply()
    }

    fun save(key: String, value: Any?) = put(key, value)

    fun saveValue(key: String, value: Any?) = put(key, value)

    fun putBoolean(key: String, value: Boolean) = put(key, value)

    fun putInt(key: String, value: Int) = put(key, value)

    fun putString(key: String, value: String?) = put(key, value)

    fun putObject(key: String, value: Any?) = put(key, value)

    /** The stored value, or [default] when the key was never stored. */
    inline fun <reified T : Any> get(key: String, default: T? = null): T? {
        // Checked first because the typed getters' fallbacks (false, 0, null) would hide a missing
        // key; e.g. getInt("k", 5) on an absent key gives 5, not 0.
        if (!sp.contains(key)) return default
        // A type that does not match how the value was stored makes the framework getter throw
        // ClassCastException, e.g. get<Int> on a key written as a Long.
        return when (T::class) {
            Boolean::class -> sp.getBoolean(key, false)
            Int::class -> sp.getInt(key, 0)
            Long::class -> sp.getLong(key, 0L)
            Float::class -> sp.getFloat(key, 0f)
            String::class -> sp.getString(key, null)
            else -> gson.fromJson(sp.getString(key, null), T::class.java)
        } as T?
    }

    fun <T> get(key: String, clazz: Class<T>): T? = getObject(key, clazz)

    fun <T> getObject(key: String, clazz: Class<T>): T? =
        sp.getString(key, null)?.let { gson.fromJson(it, clazz) }

    fun getBoolean(key: String, default: Boolean = false): Boolean? = get(key, default)

    fun getBooleanValue(key: String, default: Boolean = false): Boolean? = get(key, default)

    fun getInt(key: String, default: Int = 0): Int? = get(key, default)

    fun getLong(key: String, default: Long = 0L): Long? = get(key, default)

    fun getString(key: String): String? = get(key)

    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }
}
