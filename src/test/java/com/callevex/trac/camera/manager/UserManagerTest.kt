/*
 * Checks two behaviours of the UserManager singleton. A token saved with saveToken comes back
 * after the in-memory AppConfig.tokenBean is cleared and the application's onCreate runs again.
 * Team changes reach a listener only while it is registered.
 */
package com.callevex.trac.camera.manager

import app.config.AppConfig
import com.callevex.common.bean.TokenBean
import com.callevex.trac.camera.AppApplication
import com.callevex.trac.camera.bean.TeamBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {

    @Test
    fun tokenSavedAtSignInIsBackAfterTheAppStartsAgain() {
        UserManager.saveToken("token", "abc")
        // Clearing the cached bean means token() can only equal the saved pair if onCreate
        // restores it.
        AppConfig.tokenBean = null

        (RuntimeEnvironment.getApplication() as AppApplication).onCreate()

        assertEquals(TokenBean("token", "abc"), UserManager.token())
    }

    @Test
    fun changingTheCurrentTeamTellsTheListeners() {
        var calls = 0
        UserManager.addTeamInfoChangeListener("test", object : UserManager.TeamInfoChangeListener {
            override fun onTeamInfoChange() {
                calls++
            }
        })
        val team = TeamBean(7L, "A")

        UserManager.setTeamInfoDto(team)
        assertEquals(team, UserManager.getCurrentTeam())
        UserManager.removeTeamInfoChangeListener("test")
        UserManager.setTeamInfoDto(null)

        // The listener is removed before the null team is set, so only the first change is
        // counted: 1, not 2.
        assertEquals(1, calls)
    }
}
