/*
 * Base class for the knockout chart pages. It reads the game times and the league from the
 * fragment arguments, and it forwards team, click and reset calls to the chart view that each
 * subclass supplies. Once the view is created, any game-time list passed in the arguments is shown
 * on the chart.
 */
package com.callevex.trac.camera.activity.league.knockoutchart

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.constant.CommonConstant.MatchChartPosition
import com.callevex.trac.camera.view.MatchChartView

abstract class MatchChartFragment: Fragment() {

    /**
     * Read once on first use. It is null when there are no arguments, the key is missing or the
     * value is not a List; the element type is not checked.
     */
    private val gameTimesLazy = lazy {
        arguments?.get("list_key") as? List<GameTimeBean>
    }

    private val leagueBeanLazy = lazy {
        arguments?.get("league_bean") as? LeagueBean
    }

    fun getLeagueBean() = leagueBeanLazy.value

    fun getGameTimes() = gameTimesLazy.value

    fun showGameTimes(list: List<GameTimeBean>){
        getChartView().updateGameTimes(list)
    }

    fun setChartTeam(position: MatchChartPosition, bean: TeamBean?, isHome: Boolean) {
        getChartView().setTeam(position, bean, isHome)
    }

    fun setOnChartItemClick(listener: MatchChartView.OnChartItemClickListener) {
        getChartView().onChartTeamListener = listener
    }

    fun resetChart(){
        getChartView().resetTeams()
    }

    abstract fun captureChart()

    abstract fun getChartView(): MatchChartView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when no list was passed in the arguments.
        getGameTimes()?.let {
            showGameTimes(it)
        }
    }
}
