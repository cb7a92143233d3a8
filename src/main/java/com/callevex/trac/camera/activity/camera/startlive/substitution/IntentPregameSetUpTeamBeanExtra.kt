/*
 * On each call, looks up the named extra in the activity's current intent and returns it only if
 * it is a PregameSetUpTeamBean, otherwise null.
 */
package com.callevex.trac.camera.activity.camera.startlive.substitution

import android.app.Activity
import com.callevex.trac.camera.bean.PregameSetUpTeamBean

class IntentPregameSetUpTeamBeanExtra (
    private val activity: Activity,
    private val name:String
):()-> PregameSetUpTeamBean?{
    override fun invoke(): PregameSetUpTeamBean? {
        return activity.intent.extras?.get(name) as? PregameSetUpTeamBean
    }
}
