package com.callevex.trac.camera.bean

/**
 *
 * @Description 选择时间-年
 *
 */
data class ChooseYearBean(val name: String, var year: Int, var isChoose: Boolean = false)
