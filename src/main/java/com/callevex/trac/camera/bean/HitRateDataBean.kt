package com.callevex.trac.camera.bean

/**
 * 简介:命中率数据
 */
data class HitRateDataBean(
    var areaType: Int? = null,
    var value: String? = null,
    var scoreCount: Int? = null,
    var shootCount: Int? = null,
    var level: Int? = null
)
