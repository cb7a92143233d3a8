/*
 * Base for startup tasks that run create off the main thread, without the main thread waiting for
 * their result.
 */
package com.callevex.trac.sport.startup.base

import android.content.Context
import com.rousetime.android_startup.AndroidStartup

abstract class  BaseSyncStartup<T>: AndroidStartup<T>() {
    override fun callCreateOnMainThread(): Boolean {
        return false;
    }

    abstract override fun create(context: Context): T?

    override fun waitOnMainThread(): Boolean {
        return false;
    }
}
