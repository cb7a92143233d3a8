/*
 * Holds one highlight-video option that can nest sub-options of its own type and carry cloud video
 * entries.
 */
package com.callevex.trac.camera.bean

/**
 * Every field has a default, with num starting at -1 and the rest null.
 */
data class HighLightVideoOptionBean(
    var optionName: String? = null,
    var optionLevel: Int? = null,
    var optionValue: Int? = null,
    var result: Int? = null,
    var subOptions: MutableList<HighLightVideoOptionBean>? = null,
    var data: ArrayList<CloudVideoInfoBean>? = null,
    var num: Int = -1
)
