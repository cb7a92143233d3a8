/*
 * Fetches the named extra from the activity's intent on every invoke.
 */
package com.callevex.trac.camera.activity.tactics.formation

import android.app.Activity

class SpecialIntentExtraLambda3(private val activity: Activity, private val name: String, private val defaultValue: Any) : () -> Any {
    override fun invoke(): Any {
        val extra = activity.intent.extras?.get(name)
        // Absent extras or values of any type other than Int fall back to defaultValue.
        return if (extra is Int) extra else defaultValue
    }
}
