/*
 * Shows only the final, with a match-number label at (68, 41) and an ADD-style final card below it
 * at top 60.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import com.callevex.trac.camera.constant.CommonConstant.MatchChartCardStyle
import com.callevex.trac.camera.constant.CommonConstant.MatchChartPosition

/**
 * @Description:2进1对阵图，决赛
 */
class MatchChart2Enter1View(context: Context, attrs: AttributeSet?) : MatchChartView(context, attrs) {
    init {
        addMatchIndexView(68, 41, MatchChartPosition._2Enter1, false)
        addFinalTeamView(68, 60, 8, MatchChartCardStyle.ADD)
    }
}
