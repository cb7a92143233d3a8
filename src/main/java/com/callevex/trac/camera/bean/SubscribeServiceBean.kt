/*
 * Holds a subscription's service package, AI flag, cloud space text, organization name, expiry and
 * creation time. The two remaining counts stay private and are read only as display strings built
 * with a Context.
 */
package com.callevex.trac.camera.bean

import android.content.Context
import com.callevex.trac.camera.R

class SubscribeServiceBean {
    var orgServicePackage: OrgServicePackage? = null
    var aiOpen: Boolean? = null
    private var remainingAiCount: Int? = null
    private var remainingGameCount: Int? = null
    var remainingCloudSpaceStr: String? = null
    var orgName: String? = null
    var expired: Boolean? = null
    var gmtCreate: Long? = null

    /**
     * Returns the count as text, or the my_subscribe_infinite_no_game string resource when the
     * count is null.
     */
    fun getRemainingAiCountStr(context: Context): String {
        return if (remainingAiCount == null)
            context.getString(R.string.my_subscribe_infinite_no_game)
        else
            remainingAiCount.toString()
    }

    fun getRemainingGameCountStr(context: Context): String {
        return if (remainingGameCount == null)
            context.getString(R.string.my_subscribe_infinite_no_game)
        else
            remainingGameCount.toString()
    }
}
