/*
 * Base class for startup tasks that run off the main thread and that the main thread does not wait
 * on. Subclasses supply create.
 */
package com.callevex.trac.camera.startup.base

import android.content.Context
import com.rousetime.android_startup.AndroidStartup

abstract class BaseSyncStartup<T>: AndroidStartup<T>() {
    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    abstract override fun create(context: Context): T?
}
