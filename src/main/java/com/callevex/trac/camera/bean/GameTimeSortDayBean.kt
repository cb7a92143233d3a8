package com.callevex.trac.camera.bean

import java.util.ArrayList

//按天排序GameTimeBean
data class GameTimeSortDayBean(
        var gameTime: Long? = null,
        var dataList: ArrayList<GameTimeBean>? = null
)
