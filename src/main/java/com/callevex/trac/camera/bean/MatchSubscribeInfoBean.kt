package com.callevex.trac.camera.bean

import com.callevex.common.utils.TimeUtil

/**
 * When omitted, startTime and endTime each default to TimeUtil.currentTimeMillis() at construction.
 */
data class MatchSubscribeInfoBean(
    val remainingCount: Int,
    val startTime: Long = TimeUtil.currentTimeMillis(),
    val endTime: Long = TimeUtil.currentTimeMillis()
)
