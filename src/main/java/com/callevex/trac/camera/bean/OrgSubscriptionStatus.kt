/*
 * Enum whose entries each carry a nullable integer status code: LIVE is 1, EXPIRED is 0 and NULL
 * is null.
 */
package com.callevex.trac.camera.bean

enum class OrgSubscriptionStatus(val status: Int?) {
    LIVE(1), EXPIRED(0), NULL(null)
}
