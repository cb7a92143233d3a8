package com.callevex.common.extension

import android.app.Activity

/** The intent extra under [key], read once on first use; null when absent or of another type. */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Activity.intentExtras(key: String): Lazy<T?> = lazy { intent?.extras?.get(key) as T? }

/** The intent extra under [key], read once on first use; [default] when absent. */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Activity.intentExtras(key: String, default: T): Lazy<T> = lazy { intent?.extras?.get(key) as T? ?: default }
