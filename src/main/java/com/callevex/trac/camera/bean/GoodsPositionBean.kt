package com.callevex.trac.camera.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 简介:商品位置信息实体类
 */
@Parcelize
data class GoodsPositionBean(
    var categoryCode: Int? = null,
    var code: Int?=null,
    var text: String? = null,
    var sort: Int? = null,
    var children: MutableList<GoodsPositionBean>? = null,
    var select: Boolean = false
)   : Parcelable
