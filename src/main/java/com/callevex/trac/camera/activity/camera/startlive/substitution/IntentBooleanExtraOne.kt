/*
 * On each call, reads the named intent extra, or gives null if the extras are absent or the value
 * isn't Boolean.
 */
package com.callevex.trac.camera.activity.camera.startlive.substitution

import android.app.Activity

class IntentBooleanExtraOne (
    private val activity: Activity,
    private val name:String
):()->Boolean?{
    override fun invoke(): Boolean? {
        return activity.intent.extras?.get(name) as? Boolean
    }
}
