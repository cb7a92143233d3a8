/*
 * Reads the named extra from the activity's current intent on each call; null when there are no
 * extras or the value is not a LeagueBean.
 */
package com.callevex.trac.camera.activity.league.creatematch

import android.app.Activity
import com.callevex.trac.camera.bean.LeagueBean

class IntentExtraLeague(
    private val activity: Activity,
    private val name: String
) : () -> LeagueBean? {
    override fun invoke(): LeagueBean? {
        return activity.intent.extras?.get(name) as? LeagueBean
    }
}
