/*
 * Base class for startup tasks that the android-startup framework calls on the main thread and
 * that the main thread waits for before it continues.
 */
package com.callevex.trac.camera.startup.base

import android.content.Context
import com.rousetime.android_startup.AndroidStartup

abstract class BaseAsyncStartup<T> : AndroidStartup<T>() {

    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    /**
     * 这个启动器是否会阻塞 app 主线程
     */
    override fun waitOnMainThread(): Boolean {
        return true
    }

    abstract override fun create(context: Context): T?
}
