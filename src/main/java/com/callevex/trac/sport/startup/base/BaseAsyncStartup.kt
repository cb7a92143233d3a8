/*
 * Base for startup tasks that run create on the main thread and make the main thread wait for
 * them.
 */
package com.callevex.trac.sport.startup.base

import android.content.Context
import com.rousetime.android_startup.AndroidStartup

abstract class BaseAsyncStartup<T>: AndroidStartup<T>() {
    override fun callCreateOnMainThread(): Boolean {
        return true;
    }

    abstract override fun create(context: Context): T?

    override fun waitOnMainThread(): Boolean {
        return true;
    }
}
