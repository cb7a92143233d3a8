/*
 * Holds a tab label, a mutable count and two optional level values.
 */
package com.callevex.trac.camera.bean

class MatchHighLightsTabBean(
    val text: String,
    var num: Int,
    val secondLevel: Int? = null,
    val thirdLevel: Int? = null
)
