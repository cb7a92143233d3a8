/*
 * Reads the named intent extra on each call, giving defaultValue when it is absent or not an Int.
 */
package com.callevex.trac.camera.activity.league.creatematch

import android.app.Activity

class IntentExtraScheduleType(
    private val activity: Activity,
    private val name: String,
    private val defaultValue: Int
) : () -> Int {
    override fun invoke(): Int {
        return activity.intent.extras?.get(name) as? Int ?: defaultValue
    }
}
