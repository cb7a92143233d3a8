/*
 * Describes a tool entry by icon resource, label and mutable dark flag.
 */
package com.callevex.trac.camera.bean

class TacticsToolsBean(
    val iconRes: Int,
    val text: String,
    var dark: Boolean = false,
)
