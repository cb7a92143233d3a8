/*
 * Reads the named extra from the activity's intent each time it is invoked.
 */
package com.callevex.trac.camera.activity.tactics.formation

import android.app.Activity

class SpecialIntentExtraLambda1(private val activity: Activity, private val name: String, private val defaultValue: Any) : () -> Any {
    override fun invoke(): Any {
        val extra = activity.intent.extras?.get(name)
        // A missing bundle, missing key or non-Int value all yield defaultValue.
        return if (extra is Int) extra else defaultValue
    }
}
