package com.callevex.trac.camera.bean

import android.view.View
import com.callevex.trac.camera.constant.CommonConstant.MatchChartCardStyle

/**
 * 比赛图表的配置载体，包含图表的view、视图绑定类以及两个队的信息
 */

class MatchChartConfigBean (
    
    val view: View,
    val vbCls:Class<*>,

    var homeTeam: TeamBean? = null,
    var awayTeam: TeamBean?=null,
    var gameTimeBean: GameTimeBean? = null,
    var style: MatchChartCardStyle
)
