/*
 * Wraps a camera's power level as a single integer percentage.
 */
package com.callevex.trac.camera.bean.camera

data class CameraPowerInfoBean(val powerPercent: Int)
