/*
 * Pace option whose label is fixed and whose selection flag can toggle.
 */
package com.callevex.trac.camera.bean

data class ChooseSpeedBean(
    //配速
    val speed : String,
    //选中状态
    var isChoose : Boolean = false
)
