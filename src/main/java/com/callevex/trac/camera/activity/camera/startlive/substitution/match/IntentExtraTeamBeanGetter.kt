/*
 * Reads the named intent extra as a PregameSetUpTeamBean. It yields null when extras are missing,
 * the key is absent or the value has a different type.
 */
package com.callevex.trac.camera.activity.camera.startlive.substitution.match

import android.app.Activity
import com.callevex.trac.camera.bean.PregameSetUpTeamBean

class IntentExtraTeamBeanGetter(private val activity: Activity, private val name: String) : () -> PregameSetUpTeamBean? {
    override fun invoke(): PregameSetUpTeamBean? {
        return activity.intent.extras?.get(name) as? PregameSetUpTeamBean
    }
}
