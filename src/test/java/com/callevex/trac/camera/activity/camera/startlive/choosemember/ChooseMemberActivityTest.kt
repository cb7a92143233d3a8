package com.callevex.trac.camera.activity.camera.startlive.choosemember

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.camera.startlive.substitution.match.LiveMatchSubstitutionActivity
import com.callevex.trac.camera.activity.camera.startlive.substitution.match.SubstitutionAdapter
import com.callevex.trac.camera.bean.AppConfigDataBean
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.manager.AppConfigManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Picking the home team's players before scoring: the list is grouped by the names' first
 * letters, one player is unticked, and only the ticked ones are saved for the game and listed,
 * once each, on the line-up that opens next. The away team is below the pre-selection size and is
 * never shown; all its players come to the line-up.
 */
/** An app config with no power or storage limits that pre-selects three players a team. */
internal fun preSelectingThree() = AppConfigManager.saveAppConfigBean(AppConfigDataBean(recordPreparePower = 0, recordPrepareStorage = 0,
    recordingLowPower = 0, recordingLowStorage = 0, recordingHighLowPower = 0, recordingHighLowStorage = 0, otaUpgradePower = 0,
    teamUserPreSelectedCountLimit = 3))

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooseMemberActivityTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun untickedPlayerIsLeftOutOfTheSavedSelection() {
        preSelectingThree()
        val (gameId, homeId) = runBlocking { app.match(listOf("Bob", "陈明", "Ann"), listOf("Zoe")) }
        val setUp = runBlocking { api.getGamePreData(GamePreDataRequest(gameId)) }!!.data!!.apply {
            this.gameId = gameId
            // The backend hands both sides' players over as tempTeamUserInfos.
            tempTeamUserInfos = (homeTeamMemberList + awayTeamMemberList).toMutableList()
        }

        val ctx = RuntimeEnvironment.getApplication()
        RouteNavigator.navigate("/member/choose_member", "live_record_substitution_info", setUp, "is_choose_starting", true)
        waitUntil { shadowOf(ctx).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(ChooseMemberActivity::class.java, shadowOf(ctx).nextStartedActivity).setup().get()
        idle()
        val groups = activity.findViewById<RecyclerView>(R.id.rv_list)
        val adapter = groups.adapter as ChooseMemberAdapter
        // Only the home side is listed (no Zoe): the three players and the signed-in creator,
        // grouped by first letter with 陈明 under C.
        assertEquals(listOf("A", "B", "C", "U"), adapter.data.map { it.letter })
        val commit = activity.findViewById<TextView>(R.id.tv_commit)
        assertEquals(activity.getString(R.string.choose_member_button).format(4), commit.text)

        // Bob is unticked: the count drops and "all" is no longer ticked.
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        groups.layout(0, 0, 1080, 4000)
        val bobRow = groups.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rv_list)
            .findViewHolderForAdapterPosition(0)!!.itemView
        bobRow.performClick()
        idle()
        assertFalse(bobRow.findViewById<CheckBox>(R.id.cbx).isChecked)
        assertFalse(activity.findViewById<CheckBox>(R.id.cbx_all).isChecked)
        assertEquals(activity.getString(R.string.choose_member_button).format(3), commit.text)

        commit.performClick()
        waitUntil { activity.isFinishing }
        val saved = runBlocking { api.getGamePreData(GamePreDataRequest(gameId)) }!!.data!!
        assertEquals(true, saved.hasPreSelected)
        assertEquals(mapOf("Bob" to 0, "陈明" to 1, "Ann" to 1), saved.tempTeamUserInfos!!
            .filter { it.teamId == homeId && it.userName != null && it.userName!!.first() != 'U' }.associate { it.userName to it.isPreSelected })
        assertEquals(homeId, saved.homeTeamId)

        waitUntil { idle(); shadowOf(ctx).peekNextStartedActivity() != null }
        val lineUp = Robolectric.buildActivity(LiveMatchSubstitutionActivity::class.java, shadowOf(ctx).nextStartedActivity).setup().get()
        fun bench(id: Int) = (lineUp.findViewById<RecyclerView>(id).adapter as SubstitutionAdapter).getMemberList().mapNotNull { it.userName }
        assertEquals(listOf("Ann", "陈明"), bench(R.id.rv_off_field_home_member).filter { it.first() != 'U' }.sorted())
        assertEquals(3, bench(R.id.rv_off_field_home_member).size)
        assertEquals(listOf("Zoe"), bench(R.id.rv_off_field_away_member).filter { it.first() != 'U' })
        // A later visit lists the same players.
        assertEquals(bench(R.id.rv_off_field_home_member).sorted(), saved.homeTeamMemberList.mapNotNull { it.userName }.sorted())
    }
}
