/*
 * Reads a Long extra from the activity's current intent on each call.
 */
package com.callevex.trac.camera.activity.match.detail

import android.app.Activity

/**
 * return activity Intent中的数据.
 */
class IntentLongExtra(
    private val activity: Activity,
    private val name:String,
    private val default:Long
) : () -> Long {
    override fun invoke(): Long {
        // Returns default when extras are missing, the key is absent or the value is not a Long;
        // an Int 5 also yields default.
        return activity.intent.extras?.get(name) as? Long ?: default
    }
}
