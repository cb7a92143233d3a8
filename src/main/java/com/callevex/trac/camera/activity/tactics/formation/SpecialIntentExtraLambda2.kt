/*
 * Looks up the named extra in the activity's current intent whenever it is invoked.
 */
package com.callevex.trac.camera.activity.tactics.formation

import android.app.Activity

class SpecialIntentExtraLambda2(private val activity: Activity, private val name: String, private val defaultValue: Any) : () -> Any {
    override fun invoke(): Any {
        val extra = activity.intent.extras?.get(name)
        // Only an Int passes through; anything else, including null, returns defaultValue.
        return if (extra is Int) extra else defaultValue
    }
}
