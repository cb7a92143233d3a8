/*
 * Describes a player whose memberId sign separates home from guest, and derives a guest copy.
 */
package com.callevex.trac.camera.bean

import kotlin.math.abs

data class TacticsMemberBean (
    val memberId: Int,// 队员id，客队为负
    val number: Int, // 球员号码
    val name: String? = null,
    val isGuest: Boolean = false
) {
    // 在球场上
    var inGround: Boolean = false

    fun getHomeMemberId(): Int = abs(memberId)

    /**
     * Positive ids are negated, so 7 gives -7 and -7 stays -7.
     */
    fun getGuestMemberId(): Int = if (memberId < 0) memberId else -memberId
    /**
     * The copy starts with inGround false, because inGround is not a constructor field.
     */
    val guestBean: TacticsMemberBean get() {
        return copy(memberId = getGuestMemberId(), number = number, name = name, isGuest = true)
    }
}
