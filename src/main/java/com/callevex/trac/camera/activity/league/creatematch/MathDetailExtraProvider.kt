/*
 * Each call looks up the given key in the activity's intent extras, giving null if extras are
 * missing or hold another type.
 */
package com.callevex.trac.camera.activity.league.creatematch

import android.app.Activity
import com.callevex.trac.camera.bean.MathDetailBean

class MathDetailExtraProvider(private val activity: Activity, private val name: String) : () -> MathDetailBean?{
    override fun invoke(): MathDetailBean? {
        return activity.intent.extras?.get(name) as? MathDetailBean
    }
}
