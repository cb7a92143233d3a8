/*
 * Returns the named intent extra only if it is a Boolean, and null when extras are missing, the
 * key is absent or the value has another type.
 */
package com.callevex.trac.camera.activity.camera.startlive.substitution.match

import android.app.Activity

/**
 * 获取boolean值
 */
class IntentExtraBooleanGetter(private val activity: Activity, private val name: String) : () -> Boolean? {
    override fun invoke(): Boolean? {
        return activity.intent.extras?.get(name) as? Boolean
    }
}
