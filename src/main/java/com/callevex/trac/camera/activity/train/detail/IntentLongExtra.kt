/*
 * Returns a Long intent extra, or the default when there are no extras or no Long under that name.
 */
package com.callevex.trac.camera.activity.train.detail

import android.app.Activity

class IntentLongExtra(private val activity: Activity,private val name:String,private val default:Long):()-> Long? {
    override fun invoke(): Long? {
        return activity.intent.extras?.get(name) as? Long ?: default

    }
}
