package com.callevex.trac.camera.bean

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One service of a subscription package, with its limits and its period.
 */
@Parcelize
data class PackageServerInfoBean(
    var serviceId: Int? = null,
    var serviceTitle: String? = null,
    var serviceStartDate: Long? = null,
    var serviceEndDate: Long? = null,
    var expired: Boolean? = null,
    var remainingCount: Int? = null,
    var countLimit: Int? = null,
    var teamLimit: Int? = null,
    var memberLimit: Int? = null,
    var deviceLimit: Int? = null,
    var cloudSpaceLimitStr: String? = null,
    var rmbPrice: Int = 0,
    var price: Int? = null
) : Parcelable {

    /** The number of games the service allows, "-" when the server gives none. */
    fun getCountLimit(context: Context): String = countLimit?.toString() ?: "-"
}
